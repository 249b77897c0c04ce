/*
 * Loads one page of a teacher's lessons of a given type on the io scheduler and delivers the
 * result to the view on the main thread. The caller's isRefresh flag is passed unchanged to every
 * view callback.
 */
package com.brarovia.newyunketang.presenter

import com.brarovia.newyunketang.model.api.ApiService
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity
import com.brarovia.newyunketang.utils.LogUtils
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TeacherLessonsPresenter @Inject constructor(private val view: TeacherLessonsContract.View,private val apiService: ApiService): TeacherLessonsContract.Presenter {
	override fun loadTeacherLessons(teacherId: Int, lessonType: String, page: Int, isRefresh: Boolean) {
		apiService.loadTeacherLessons(teacherId,lessonType,page)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(object : Observer<TeacherLessonEntity>{
					override fun onNext(t: TeacherLessonEntity) {
						view.showTeacherLessons(t,isRefresh)
					}

					override fun onError(e: Throwable) {
						// On failure the view first gets loadTeacherLessonsComplete and then
						// loadTeacherLessonsError, both with the same isRefresh, before the error
						// message is logged.
						onComplete()
						view.loadTeacherLessonsError(isRefresh
						)
						LogUtils.d("getTeacherInfo error:${e.localizedMessage}")
					}

					override fun onComplete() {
						view.loadTeacherLessonsComplete(isRefresh)
					}

					override fun onSubscribe(d: Disposable) {
					}

				})
	}
}
