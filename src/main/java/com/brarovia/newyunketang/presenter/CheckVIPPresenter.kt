/*
 * Sends the token pair to checkVIP and passes the reply to the view. The request runs on an IO
 * thread and the callbacks on the main thread, so the view can touch its widgets. On success,
 * showCheckVIP runs, then checkVIPComplete.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.VIPEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CheckVIPPresenter @Inject constructor(private val view: CheckVIPContract.View, private val apiService: ApiService) : CheckVIPContract.Presenter {
	override fun checkVIP(tokenSecret: String?, token: String?) {
		apiService.checkVIP(tokenSecret, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<VIPEntity> {
					override fun onNext(t: VIPEntity) {
						view.showCheckVIP(t)
					}

					// An error reaches the view only as checkVIPComplete, with no show call before
					// it.
					override fun onError(e: Throwable) {
						onComplete()
					}

					override fun onComplete() {
						view.checkVIPComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
