/*
 * Keeps one LessonInfoContract.View and returns it on every request; both StudyComponent and
 * SuperCustomComponent use this module type.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.LessonInfoContract
import dagger.Module
import dagger.Provides

@Module
class LessonInfoModule(private val view : LessonInfoContract.View) {

    @Provides
    fun getView(): LessonInfoContract.View {
        return view
    }

}
