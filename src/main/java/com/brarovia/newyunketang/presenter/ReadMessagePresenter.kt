/*
 * Marks one or more messages as read. It joins their IDs into one comma-separated string, sends
 * that through the API on the io scheduler, and passes the reply and the end of the stream to the
 * view on the main thread.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.SimpleEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ReadMessagePresenter @Inject constructor(private val apiService: ApiService, private val view: ReadMessageContract.View) : ReadMessageContract.Presenter {

	override fun readMessage(vararg messageId: Int) {
		// 将消息ID拼接为逗号分隔的字符串
		val messageBuilder = StringBuilder()
		for (index in messageId.indices) {
			messageBuilder.append(messageId[index])
			// No comma is added after the last ID, so IDs 3, 7 and 9 become "3,7,9".
			if (index != messageId.size - 1) {
				messageBuilder.append(",")
			}
		}
		apiService.readMessage(messageBuilder.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<SimpleEntity> {
			override fun onNext(t: SimpleEntity) {
				view.showReadMessage(t)
			}

			override fun onError(e: Throwable) {
				// Errors reach the view only as readMessageComplete, the same callback a normal
				// finish produces.
				onComplete()
			}

			override fun onComplete() {
				view.readMessageComplete()
			}

			override fun onSubscribe(d: Disposable) {}
		})
	}
}
