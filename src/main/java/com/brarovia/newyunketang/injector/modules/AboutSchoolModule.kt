/*
 * Holds the AboutSchoolContract.View it was created with and returns that same instance whenever
 * LaunchLoginComponent needs the view.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.AboutSchoolContract
import dagger.Module
import dagger.Provides

@Module
class AboutSchoolModule(private val view : AboutSchoolContract.View) {

    @Provides
    fun getView(): AboutSchoolContract.View {
        return view
    }

}
