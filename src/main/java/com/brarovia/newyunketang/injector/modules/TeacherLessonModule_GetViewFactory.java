/*
 * Static provider that reads the view from a TeacherLessonModule for DaggerTeacherLessonComponent,
 * throwing NullPointerException if getView returns null.
 */
package com.brarovia.newyunketang.injector.modules;

import com.brarovia.newyunketang.presenter.TeacherLessonsContract;

import dagger.internal.Preconditions;

public final class TeacherLessonModule_GetViewFactory {
  public static TeacherLessonsContract.View getView(TeacherLessonModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
