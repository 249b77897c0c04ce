/*
 * Static provider that reads the view from a CheckVIPModule and throws NullPointerException
 * instead of returning null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckVIPContract;

import dagger.internal.Preconditions;

public final class CheckVIPModule_GetViewFactory {
  public static CheckVIPContract.View getView(CheckVIPModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
