/*
 * Gives Dagger the read-message view this module was built with, so it can be injected.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.ReadMessageContract
import dagger.Module
import dagger.Provides

@Module
class ReadMessageModule(private val view : ReadMessageContract.View) {

    @Provides
    fun getView(): ReadMessageContract.View {
        return view
    }

}
