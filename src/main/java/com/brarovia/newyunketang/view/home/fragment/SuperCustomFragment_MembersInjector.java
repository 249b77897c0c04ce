/*
 * Gives SuperCustomFragment its three presenters by writing the fields directly, one setter each.
 * The setters are independent and may run in any order; each replaces only its own field.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.presenter.SuperCustomInfoPresenter;

/**
 * Sets the @Inject fields of SuperCustomFragment.
 */
public final class SuperCustomFragment_MembersInjector {
  public static void injectLoadBannerPresenter(SuperCustomFragment instance, LoadBannerPresenter loadBannerPresenter) {
    instance.loadBannerPresenter = loadBannerPresenter;
  }

  public static void injectSuperCustomInfoPresenter(SuperCustomFragment instance, SuperCustomInfoPresenter superCustomInfoPresenter) {
    instance.superCustomInfoPresenter = superCustomInfoPresenter;
  }

  public static void injectLessonInfoPresenter(SuperCustomFragment instance, LessonInfoPresenter lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }
}
