/*
 * Asks the server to clear every message on the io scheduler and hands the result to the view on
 * the main thread: each SimpleEntity goes to showClearAllMessage, and the end of the stream goes
 * to clearAllMessageComplete.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.SimpleEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * 描述 : 清空所有消息
 */
class ClearAllMessagePresenter @Inject constructor(private val apiService: ApiService, private val view: ClearAllMessageContract.View) : ClearAllMessageContract.Presenter {

	override fun clearAllMessage() {
		apiService.clearAllMessage().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(object : Observer<SimpleEntity> {
			override fun onComplete() {
				view.clearAllMessageComplete()
			}

			override fun onNext(simpleEntity: SimpleEntity) {
				view.showClearAllMessage(simpleEntity)
			}

			override fun onError(e: Throwable) {
				// A failure is passed on to onComplete, so the view gets the same completion
				// callback whether or not the request succeeded.
				onComplete()
			}

			override fun onSubscribe(d: Disposable) {}
		})
	}
}
