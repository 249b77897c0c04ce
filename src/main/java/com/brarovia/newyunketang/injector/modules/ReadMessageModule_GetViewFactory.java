/*
 * Static provider that reads the view from a ReadMessageModule for MessageDetailComponent,
 * throwing NullPointerException if getView returns null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ReadMessageContract;

import dagger.internal.Preconditions;

public final class ReadMessageModule_GetViewFactory {
  public static ReadMessageContract.View getView(ReadMessageModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
