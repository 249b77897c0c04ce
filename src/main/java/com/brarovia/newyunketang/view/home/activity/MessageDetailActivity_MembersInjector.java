/*
 * Assigns the given ReadMessagePresenter to the activity's readMessagePresenter field, with no
 * null check or other step.
 */
package com.brarovia.newyunketang.view.home.activity;

import com.brarovia.newyunketang.presenter.ReadMessagePresenter;

/**
 * Sets the @Inject fields of MessageDetailActivity.
 */
public final class MessageDetailActivity_MembersInjector {
  public static void injectReadMessagePresenter(MessageDetailActivity instance, ReadMessagePresenter readMessagePresenter) {
    instance.readMessagePresenter = readMessagePresenter;
  }
}
