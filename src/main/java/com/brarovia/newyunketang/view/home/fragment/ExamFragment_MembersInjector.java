/*
 * Sets ExamFragment's presenter by plain field assignment, so the field must be reachable from
 * this package.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.ExamPresenter;

/**
 * Sets the @Inject fields of ExamFragment.
 */
public final class ExamFragment_MembersInjector {
  public static void injectExamPresenter(ExamFragment instance, ExamPresenter examPresenter) {
    instance.examPresenter = examPresenter;
  }
}
