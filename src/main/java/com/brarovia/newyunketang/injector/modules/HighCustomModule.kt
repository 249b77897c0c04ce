/*
 * Keeps the HighCustomContract.View passed to its constructor and returns that same instance to
 * LaunchLoginComponent each time.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.HighCustomContract
import dagger.Module
import dagger.Provides

@Module
class HighCustomModule(private val view : HighCustomContract.View) {

    @Provides
    fun getView(): HighCustomContract.View {
        return view
    }

}
