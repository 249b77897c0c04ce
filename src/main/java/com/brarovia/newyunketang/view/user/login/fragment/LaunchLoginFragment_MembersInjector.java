/*
 * Each static method stores one presenter into a package-visible field of a LaunchLoginFragment.
 * Nothing here creates presenters or checks for null, so whatever the caller passes, null
 * included, is what the fragment later reads. The five setters are independent and may run in any
 * order, but all of them must have run before the fragment's code uses those fields.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.LoginPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;

/**
 * Sets the @Inject fields of LaunchLoginFragment.
 */
public final class LaunchLoginFragment_MembersInjector {
  /**
   * Overwrites whatever presenter the field already holds, so a second call replaces the first.
   */
  public static void injectLoginPresenter(LaunchLoginFragment instance, LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectAboutSchoolPresenter(LaunchLoginFragment instance, AboutSchoolPresenter aboutSchoolPresenter) {
    instance.aboutSchoolPresenter = aboutSchoolPresenter;
  }

  public static void injectCheckVIPPresenter(LaunchLoginFragment instance, CheckVIPPresenter checkVIPPresenter) {
    instance.checkVIPPresenter = checkVIPPresenter;
  }

  public static void injectSchoolAuthPresenter(LaunchLoginFragment instance, SchoolAuthPresenter schoolAuthPresenter) {
    instance.schoolAuthPresenter = schoolAuthPresenter;
  }

  public static void injectHighCustomPresenter(LaunchLoginFragment instance, HighCustomPresenter highCustomPresenter) {
    instance.highCustomPresenter = highCustomPresenter;
  }
}
