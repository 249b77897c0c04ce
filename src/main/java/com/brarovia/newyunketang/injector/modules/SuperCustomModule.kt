/*
 * Keeps the SuperCustomInfoContract.View passed to its constructor and returns that same instance
 * to SuperCustomComponent each time.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.SuperCustomInfoContract
import dagger.Module
import dagger.Provides

@Module
class SuperCustomModule(private val view : SuperCustomInfoContract.View) {

    @Provides
    fun getView(): SuperCustomInfoContract.View {
        return view
    }

}
