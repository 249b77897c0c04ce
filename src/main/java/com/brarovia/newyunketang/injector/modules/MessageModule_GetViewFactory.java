/*
 * Static provider that reads the view from a MessageModule and throws NullPointerException instead
 * of returning null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.MessageContract;

import dagger.internal.Preconditions;

public final class MessageModule_GetViewFactory {
  public static MessageContract.View getView(MessageModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
