/*
 * Fetches one lesson's info by id from ApiService on the io scheduler and shows it on the main
 * thread through the view.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.LessonInfoEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LessonInfoPresenter @Inject constructor(private val view: LessonInfoContract.View, private val apiService: ApiService) : LessonInfoContract.Presenter {
	override fun loadLessonInfo(lessonId: Int) {
		apiService.loadLessonInfo(lessonId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<LessonInfoEntity> {
					override fun onNext(t: LessonInfoEntity) {
						view.showLoadLessonInfo(t)
					}

					override fun onError(e: Throwable) {
						// A failure is reported only as completion, so loadLessonInfoComplete runs
						// on both success and failure and the view gets no message.
						onComplete()
					}

					override fun onComplete() {
						view.loadLessonInfoComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
