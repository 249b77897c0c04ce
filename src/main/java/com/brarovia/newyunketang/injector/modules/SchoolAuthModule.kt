/*
 * Keeps the SchoolAuthContract.View passed to its constructor and returns that same instance to
 * LaunchLoginComponent each time.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.SchoolAuthContract
import dagger.Module
import dagger.Provides

@Module
class SchoolAuthModule(private val view : SchoolAuthContract.View) {

    @Provides
    fun getView(): SchoolAuthContract.View {
        return view
    }

}
