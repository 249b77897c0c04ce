/*
 * Keeps the VideoContract.View passed to its constructor and hands that same object to
 * StudyComponent on every request.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.VideoContract
import dagger.Module
import dagger.Provides

@Module
class VideoModule(private val view : VideoContract.View) {

    @Provides
    fun getView(): VideoContract.View {
        return view
    }

}
