/*
 * Sends the app's versionCode to checkVersion and hands the reply to the view. The request runs on
 * an IO thread and the callbacks on the main thread. On success, showCheckVersion runs, then
 * checkVersionComplete.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.VersionEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckVersionPresenter @Inject constructor(private val view: CheckVersionContract.View, private val apiService: ApiService) : CheckVersionContract.Presenter {
	override fun checkVersion(versionCode: Int) {
		apiService.checkVersion(versionCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<VersionEntity> {
					override fun onNext(t: VersionEntity) {
						view.showCheckVersion(t)
					}

					// An error reaches the view only as checkVersionComplete, with no show call
					// before it.
					override fun onError(e: Throwable) {
						onComplete()
					}

					override fun onComplete() {
						view.checkVersionComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
