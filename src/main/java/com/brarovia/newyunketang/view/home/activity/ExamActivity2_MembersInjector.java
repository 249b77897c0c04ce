/*
 * Writes the ExamPresenter straight into the activity's field, so that field cannot be private.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.ExamPresenter;

/**
 * Sets the @Inject fields of ExamActivity2.
 */
public final class ExamActivity2_MembersInjector {
  public static void injectExamPresenter(ExamActivity2 instance, ExamPresenter examPresenter) {
    instance.examPresenter = examPresenter;
  }
}
