/*
 * Keeps the CheckVersionContract.View passed to its constructor and hands that same instance out
 * each time the view is provided.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.CheckVersionContract
import dagger.Module
import dagger.Provides

@Module
class CheckVersionModule(private val view : CheckVersionContract.View) {

    @Provides
    fun getView(): CheckVersionContract.View {
        return view
    }

}
