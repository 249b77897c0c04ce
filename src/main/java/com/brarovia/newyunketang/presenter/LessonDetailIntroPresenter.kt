/*
 * Fetches a lesson's detail intro from ApiService on the io scheduler and passes it to the view on
 * the main thread. The caller's BaseLessonInfo goes back to the view unchanged, next to each
 * result.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.dto.BaseLessonInfo
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LessonDetailIntroPresenter @Inject constructor(private val view: LessonDetailIntroContract.View, private val apiService: ApiService) : LessonDetailIntroContract.Presenter {
	override fun loadLessonDetailIntro(lessonType: LessonType, info: BaseLessonInfo) {
		// Only the enum's lessonType value and the info's id go to the server; the rest of info
		// stays here for the callback.
		apiService.loadLessonDetailIntro(lessonType.lessonType, info.id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(object : Observer<LessonDetailIntroEntity> {
					override fun onNext(t: LessonDetailIntroEntity) {
						view.showLoadLessonDetailIntro(t, info)
					}

					override fun onError(e: Throwable) {
						// A failed request only ends the load: the view gets
						// loadLessonDetailIntroComplete and no error message or cause.
						onComplete()
					}

					override fun onComplete() {
						view.loadLessonDetailIntroComplete()
					}

					override fun onSubscribe(d: Disposable) {}
				})
	}
}
