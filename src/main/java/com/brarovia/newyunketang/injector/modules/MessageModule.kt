/*
 * Keeps the MessageContract.View passed to its constructor and hands that same object to
 * MessageComponent on every request.
 */
package com.brarovia.newyunketang.injector.modules

import com.brarovia.newyunketang.presenter.MessageContract
import dagger.Module
import dagger.Provides

@Module
class MessageModule(private val view : MessageContract.View) {

    @Provides
    fun getView(): MessageContract.View {
        return view
    }

}
