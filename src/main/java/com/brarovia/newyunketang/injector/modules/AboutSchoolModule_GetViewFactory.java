/*
 * Static provider that components call to get the view from an AboutSchoolModule; a null result
 * from getView throws NullPointerException.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.AboutSchoolContract;

import dagger.internal.Preconditions;

public final class AboutSchoolModule_GetViewFactory {
  public static AboutSchoolContract.View getView(AboutSchoolModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
