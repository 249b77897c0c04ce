/*
 * Loads the banner from ApiService on the io scheduler and hands it to the view on the main
 * thread.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.BannerEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LoadBannerPresenter @Inject constructor(private val view: LoadBannerContract.View, private val apiService: ApiService) : LoadBannerContract.Presenter {
	override fun loadBanner() {
		apiService.loadBanner()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<BannerEntity> {
					override fun onNext(t: BannerEntity) {
						view.showLoadBanner(t)
					}

					override fun onError(e: Throwable) {
						// The error itself is dropped; the view sees the same loadBannerComplete
						// as after a successful load.
						onComplete()
					}

					override fun onComplete() {
						view.loadBannerComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
