/*
 * Writes the presenter straight into the field, so that field must stay visible to this package
 * rather than private. A null argument is simply stored.
 */
package com.brarovia.newyunketang.js;

import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;

/**
 * Sets the @Inject fields of JSCallJavaInterface.
 */
public final class JSCallJavaInterface_MembersInjector {
  public static void injectLessonDetailIntroPresenter(JSCallJavaInterface instance, LessonDetailIntroPresenter lessonDetailIntroPresenter) {
    instance.lessonDetailIntroPresenter = lessonDetailIntroPresenter;
  }
}
