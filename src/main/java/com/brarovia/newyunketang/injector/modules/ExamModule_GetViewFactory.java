/*
 * Static provider that reads the view from an ExamModule and throws NullPointerException on a null
 * result.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.ExamContract;

import dagger.internal.Preconditions;

public final class ExamModule_GetViewFactory {
  public static ExamContract.View getView(ExamModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
