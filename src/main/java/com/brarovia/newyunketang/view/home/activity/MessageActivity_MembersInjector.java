/*
 * Assigns the given ClearAllMessagePresenter to the activity's clearAllMessagePresenter field by
 * plain assignment, with no null check.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.ClearAllMessagePresenter;

/**
 * Sets the @Inject fields of MessageActivity.
 */
public final class MessageActivity_MembersInjector {
  public static void injectClearAllMessagePresenter(MessageActivity instance, ClearAllMessagePresenter clearAllMessagePresenter) {
    instance.clearAllMessagePresenter = clearAllMessagePresenter;
  }
}
