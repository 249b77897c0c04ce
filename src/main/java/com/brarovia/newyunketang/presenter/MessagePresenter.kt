/*
 * Loads one page of one message type from ApiService on the io scheduler and shows it on the main
 * thread. isRefresh is not sent to the server; it goes back to the view with the page.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.MessageEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MessagePresenter @Inject constructor(private val view: MessageContract.View, private val apiService: ApiService) : MessageContract.Presenter {
	override fun loadMessage(page: Int, messageType: Int, isRefresh: Boolean) {
		apiService.loadMessage(page, messageType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<MessageEntity> {
					override fun onNext(t: MessageEntity) {
						// isRefresh comes from the call that started this load.
						view.showLoadMessage(t, isRefresh)
					}

					override fun onError(e: Throwable) {
						// A failed page ends the load like a finished one, with no error shown.
						onComplete()
					}

					override fun onComplete() {
						view.loadMessageCompete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
