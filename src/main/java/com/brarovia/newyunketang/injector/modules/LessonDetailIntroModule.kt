/*
 * Keeps the LessonDetailIntroContract.View passed in and returns that same object whenever
 * LessonDetailJsComponent needs the view.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.LessonDetailIntroContract
import dagger.Module
import dagger.Provides

@Module
class LessonDetailIntroModule(private val view : LessonDetailIntroContract.View) {

    @Provides
    fun getView(): LessonDetailIntroContract.View {
        return view
    }

}
