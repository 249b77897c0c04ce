/*
 * Fetches a school's about info for the view. The request runs on an IO thread and the callbacks
 * run on the main thread, so the view can update its widgets directly. On success, showAboutSchool
 * runs and then aboutSchoolComplete.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.AboutSchoolEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AboutSchoolPresenter @Inject constructor(private val view: AboutSchoolContract.View, private val apiService: ApiService) : AboutSchoolContract.Presenter {
	override fun aboutSchool(agencyId: Long) {
		apiService.aboutSchool(agencyId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<AboutSchoolEntity> {
					override fun onNext(t: AboutSchoolEntity) {
						view.showAboutSchool(t)
					}

					// An error reaches the view only as aboutSchoolComplete, with no show call
					// before it.
					override fun onError(e: Throwable) {
						onComplete()
					}

					override fun onComplete() {
						view.aboutSchoolComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
