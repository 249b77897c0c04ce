/*
 * Loads an agency's high-custom data from ApiService on the io scheduler and delivers every
 * callback to the view on the Android main thread. The agency id from the call is handed back to
 * the view with each entity, together with the result.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.HighCustomEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class HighCustomPresenter @Inject constructor(private val view: HighCustomContract.View, private val apiService: ApiService) : HighCustomContract.Presenter {
	override fun loadHighCustom(agencyId: Long) {
		apiService.loadHighCustom(agencyId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<HighCustomEntity> {
					override fun onNext(t: HighCustomEntity) {
						view.showLoadHighCustom(agencyId, t)
					}

					override fun onError(e: Throwable) {
						// Runs onComplete first, so a failure reaches the view as
						// loadHighCustomComplete and then loadHighCustomError; a null localized
						// message is passed on as an empty string.
						onComplete()
						view.loadHighCustomError(e.localizedMessage ?: "")
					}

					override fun onComplete() {
						view.loadHighCustomComplete()
					}

					// The Disposable is not kept, so the subscription lasts until the source ends
					// or fails.
					override fun onSubscribe(d: Disposable) {}
				})
	}
}
