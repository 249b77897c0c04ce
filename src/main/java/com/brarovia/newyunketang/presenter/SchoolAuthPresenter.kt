/*
 * Fetches a school's auth info for a String agency id from ApiService on the io scheduler and
 * gives it to the view on the main thread.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SchoolAuthPresenter @Inject constructor(private val view: SchoolAuthContract.View, private val apiService: ApiService) : SchoolAuthContract.Presenter {
	override fun loadSchoolAuth(agencyId: String) {
		apiService.loadSchoolAuth(agencyId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<SchoolAuthEntity> {
					override fun onNext(t: SchoolAuthEntity) {
						view.showLoadSchoolAuth(t)
					}

					override fun onError(e: Throwable) {
						// An error is turned into completion, so loadSchoolAuthComplete is the
						// only callback the view gets when the request fails.
						onComplete()
					}

					override fun onComplete() {
						view.loadSchoolAuthComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
