/*
 * Keeps the LoginContract.View passed to its constructor and hands that same object to
 * LaunchLoginComponent on every request.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.LoginContract
import dagger.Module
import dagger.Provides

@Module
class LoginModule(private val view : LoginContract.View) {

    @Provides
    fun getView(): LoginContract.View {
        return view
    }

}
