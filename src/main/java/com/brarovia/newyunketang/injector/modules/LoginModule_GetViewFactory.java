/*
 * Static provider that reads the view from a LoginModule and throws NullPointerException instead
 * of returning null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LoginContract;

import dagger.internal.Preconditions;

public final class LoginModule_GetViewFactory {
  public static LoginContract.View getView(LoginModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
