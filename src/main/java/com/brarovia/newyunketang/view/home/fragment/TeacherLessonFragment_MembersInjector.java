/*
 * Writes the TeacherLessonsPresenter straight into TeacherLessonFragment's field; a null is stored
 * as it is.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.TeacherLessonsPresenter;

/**
 * Sets the @Inject fields of TeacherLessonFragment.
 */
public final class TeacherLessonFragment_MembersInjector {
  public static void injectTeacherLessonsPresenter(TeacherLessonFragment instance, TeacherLessonsPresenter teacherLessonsPresenter) {
    instance.teacherLessonsPresenter = teacherLessonsPresenter;
  }
}
