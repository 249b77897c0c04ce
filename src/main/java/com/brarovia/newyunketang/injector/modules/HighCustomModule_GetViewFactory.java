/*
 * Static provider that reads the view from a HighCustomModule; a null result from getView throws
 * NullPointerException instead of returning.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.HighCustomContract;

import dagger.internal.Preconditions;

public final class HighCustomModule_GetViewFactory {
  public static HighCustomContract.View getView(HighCustomModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
