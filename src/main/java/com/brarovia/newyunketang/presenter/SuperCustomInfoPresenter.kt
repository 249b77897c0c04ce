/*
 * Loads a page of super-custom info from ApiService on the io scheduler and delivers it on the
 * main thread. isRefresh stays on the client and comes back with both the page and completion.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SuperCustomInfoPresenter @Inject constructor(private val view: SuperCustomInfoContract.View, private val apiService: ApiService) : SuperCustomInfoContract.Presenter {
	override fun loadSuperCustomInfo(page: Int, isRefresh: Boolean) {
		apiService.loadSuperCustomInfo(page)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<HomeCustomEntity2> {
					override fun onNext(t: HomeCustomEntity2) {
						view.showSuperCustomInfo(t, isRefresh)
					}

					override fun onError(e: Throwable) {
						// No separate error callback exists, so a failure ends in
						// loadSuperCustomInfoComplete with the caller's isRefresh.
						onComplete()
					}

					override fun onComplete() {
						view.loadSuperCustomInfoComplete(isRefresh)
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
