/*
 * Wires the back view inside CustomWebFragment to its onClick and removes that listener in unbind.
 */
package com.brarovia.newyunketang.view.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class CustomWebFragment_ViewBinding implements Unbinder {
  private CustomWebFragment target;

  private View backView;

  /**
   * There is no one-argument form, so the caller must pass the view tree that holds the back view.
   */
  public CustomWebFragment_ViewBinding(final CustomWebFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
