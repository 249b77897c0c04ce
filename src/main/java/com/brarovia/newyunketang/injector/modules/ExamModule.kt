/*
 * Keeps one ExamContract.View, which ExamMainComponent supplies to both ExamActivity2 and
 * ExamFragment alike.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.ExamContract
import dagger.Module
import dagger.Provides

@Module
class ExamModule(private val view : ExamContract.View) {

    @Provides
    fun getView(): ExamContract.View {
        return view
    }

}
