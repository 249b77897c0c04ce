/*
 * Keeps the CheckVIPContract.View passed to its constructor and hands that same object to
 * LaunchLoginComponent on every request.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.CheckVIPContract
import dagger.Module
import dagger.Provides

@Module
class CheckVIPModule(private val view : CheckVIPContract.View) {

    @Provides
    fun getView(): CheckVIPContract.View {
        return view
    }

}
