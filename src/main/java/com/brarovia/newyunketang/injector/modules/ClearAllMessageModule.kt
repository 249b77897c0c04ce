/*
 * Supplies Dagger with the clear-all-message view passed to this module's constructor, for
 * whatever injection needs it.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.ClearAllMessageContract
import dagger.Module
import dagger.Provides

@Module
class ClearAllMessageModule(private val view : ClearAllMessageContract.View) {

    @Provides
    fun getView(): ClearAllMessageContract.View {
        return view
    }

}
