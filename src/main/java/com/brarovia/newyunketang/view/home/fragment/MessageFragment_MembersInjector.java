/*
 * Assigns the MessagePresenter straight to the fragment's field, replacing any value it already
 * held.
 */
package com.brarovia.newyunketang.view.home.fragment;

import com.brarovia.newyunketang.presenter.MessagePresenter;

/**
 * Sets the @Inject fields of MessageFragment.
 */
public final class MessageFragment_MembersInjector {
  public static void injectMessagePresenter(MessageFragment instance, MessagePresenter messagePresenter) {
    instance.messagePresenter = messagePresenter;
  }
}
