/*
 * Fills the adapter's messageTypes from the message_type array resource.
 */
package com.brarovia.newyunketang.view.home.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.brarovia.newyunketang.R;

/**
 * Only a resource binding: source (the activity's decor view) just supplies the resources.
 */
public class MessagePager2Adapter_ViewBinding implements Unbinder {
  public MessagePager2Adapter_ViewBinding(MessagePager2Adapter target, View source) {
    target.messageTypes = source.getContext().getResources().getStringArray(R.array.message_type);
  }

  /**
   * Nothing is held, so unbind has nothing to release and never throws.
   */
  @Override
  public void unbind() {
  }
}
