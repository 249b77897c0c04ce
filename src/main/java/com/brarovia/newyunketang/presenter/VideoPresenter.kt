/*
 * Requests auth info for locally stored videos from ApiService on the io scheduler and reports to
 * the view on the main thread. The DownloadTask is not sent to the server; it is kept in the
 * closure and handed back with the result.
 */
package com.brarovia.newyunketang.presenter

import com.arialyy.aria.core.task.DownloadTask
import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class VideoPresenter @Inject constructor(private val view: VideoContract.View, private val apiService: ApiService) : VideoContract.Presenter {
	override fun loadLocalVideoAuthInfo(downloadTask: DownloadTask?, videoIds: String, mac: String, lessonIds: String) {
		// videoIds and lessonIds are passed as single strings, exactly as the caller built them.
		apiService.loadLocalVideoAuthInfo(videoIds, mac, lessonIds)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<LocalVideoAuthEntity> {
					override fun onNext(t: LocalVideoAuthEntity) {
						// downloadTask may be null here and reaches the view as it was given.
						view.showLoadLocalVideoAuthInfo(downloadTask, t)
					}

					override fun onError(e: Throwable) {
						// Completion is signalled before the error message, so the view sees
						// loadLocalVideoAuthInfoComplete then showLoadLocalVideoAuthInfoError; a
						// null message becomes "".
						onComplete()
						view.showLoadLocalVideoAuthInfoError(e.localizedMessage ?: "")
					}

					override fun onComplete() {
						view.loadLocalVideoAuthInfoComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
