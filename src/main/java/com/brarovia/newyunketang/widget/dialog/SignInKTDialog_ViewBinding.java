/*
 * ButterKnife binding for SignInKTDialog. It keeps the sign_in view after attaching the listener,
 * so unbind can later remove it.
 */
package com.brarovia.newyunketang.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

/**
 * Binds SignInKTDialog's sign-in button to onClick. unbind detaches the click listener.
 */
public class SignInKTDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and made to throw.
   */
  private SignInKTDialog target;

  private View viewSignIn;

  /**
   * Throws, naming the method, if source has no sign_in view.
   */
  public SignInKTDialog_ViewBinding(final SignInKTDialog target, View source) {
    this.target = target;

    View view;
    // No dialog field receives this view; onClick sees it only as its argument.
    view = Utils.findRequiredView(source, R.id.sign_in, "method 'onClick'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Clicks pass through the debouncing base, so a rapid second tap may not reach onClick.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
  }
}
