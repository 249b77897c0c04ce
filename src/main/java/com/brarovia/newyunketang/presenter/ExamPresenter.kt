/*
 * Loads the exam reply and hands it to the view. The request runs on an IO thread and the
 * callbacks run on the main thread. On success, showLoadExam runs, then loadExamComplete.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.ExamEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ExamPresenter @Inject constructor(private val view: ExamContract.View, private val apiService: ApiService) : ExamContract.Presenter {
	override fun loadExam() {
		apiService.loadExam()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<ExamEntity> {
					override fun onNext(t: ExamEntity) {
						view.showLoadExam(t)
					}

					// An error reaches the view only as loadExamComplete, with no show call before
					// it.
					override fun onError(e: Throwable) {
						onComplete()
					}

					override fun onComplete() {
						view.loadExamComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
