/*
 * Static provider that reads the view from a CheckVersionModule; a null from getView throws
 * NullPointerException rather than passing on.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.CheckVersionContract;

import dagger.internal.Preconditions;

public final class CheckVersionModule_GetViewFactory {
  public static CheckVersionContract.View getView(CheckVersionModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
