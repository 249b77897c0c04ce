/*
 * Static provider that reads the view from a ClearAllMessageModule for MessageContainerComponent,
 * throwing NullPointerException if getView returns null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ClearAllMessageContract;

import dagger.internal.Preconditions;

public final class ClearAllMessageModule_GetViewFactory {
  public static ClearAllMessageContract.View getView(ClearAllMessageModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
