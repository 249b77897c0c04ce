/*
 * Gives Dagger the teacher-lessons view this module was built with, so it can be injected.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.TeacherLessonsContract
import dagger.Module
import dagger.Provides

@Module
class TeacherLessonModule(private val view : TeacherLessonsContract.View) {

    @Provides
    fun getView(): TeacherLessonsContract.View {
        return view
    }

}
