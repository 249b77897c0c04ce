/*
 * Keeps the LoadBannerContract.View passed to its constructor and returns that same instance to
 * SuperCustomComponent each time.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.LoadBannerContract
import dagger.Module
import dagger.Provides

@Module
class LoadBannerModule(private val view : LoadBannerContract.View) {

    @Provides
    fun getView(): LoadBannerContract.View {
        return view
    }

}
