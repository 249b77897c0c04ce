/*
 * Static provider that reads the view from a LessonDetailIntroModule for LessonDetailJsComponent;
 * a null from getView throws NullPointerException.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.LessonDetailIntroContract;

import dagger.internal.Preconditions;

public final class LessonDetailIntroModule_GetViewFactory {
  public static LessonDetailIntroContract.View getView(LessonDetailIntroModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
