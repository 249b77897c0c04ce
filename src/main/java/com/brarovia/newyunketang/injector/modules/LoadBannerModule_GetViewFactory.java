/*
 * Static provider that reads the view from a LoadBannerModule; a null result from getView throws
 * NullPointerException instead of returning.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoadBannerContract;

import dagger.internal.Preconditions;

public final class LoadBannerModule_GetViewFactory {
  public static LoadBannerContract.View getView(LoadBannerModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
