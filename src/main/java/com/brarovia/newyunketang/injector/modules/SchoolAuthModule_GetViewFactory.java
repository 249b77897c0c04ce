/*
 * Static provider that reads the view from a SchoolAuthModule; a null result from getView throws
 * NullPointerException instead of returning.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.SchoolAuthContract;

import dagger.internal.Preconditions;

public final class SchoolAuthModule_GetViewFactory {
  public static SchoolAuthContract.View getView(SchoolAuthModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
