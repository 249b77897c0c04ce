/*
 * Static provider that reads the view from a SuperCustomModule; a null result from getView throws
 * NullPointerException instead of returning.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SuperCustomInfoContract;

import dagger.internal.Preconditions;

public final class SuperCustomModule_GetViewFactory {
  public static SuperCustomInfoContract.View getView(SuperCustomModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
