/*
 * Static provider that reads the view from a LessonInfoModule; a null result from getView throws
 * NullPointerException rather than returning.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonInfoContract;

import dagger.internal.Preconditions;

public final class LessonInfoModule_GetViewFactory {
  public static LessonInfoContract.View getView(LessonInfoModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
