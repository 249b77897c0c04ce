/*
 * Connects BaseWebActivity's views to its fields and wires its clicks. The constructor looks up
 * each view by id in a source view and stores it on the activity. It gives the four buttons
 * listeners that all call the activity's single onClick. unbind reverses this once: it nulls the
 * activity fields and detaches every listener, so it must come after construction and only once.
 */
package com.brarovia.newyunketang.base;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class BaseWebActivity_ViewBinding implements Unbinder {
  private BaseWebActivity target;

  /**
   * Kept apart from target.closeBtn so unbind can still detach the listener after the activity's
   * field has been nulled.
   */
  private View closeBtnViewRef;

  private View backBtnView;

  private View errorRefreshBtnView;

  private View errorGobackBtnView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity or
   * the required lookups fail.
   */
  public BaseWebActivity_ViewBinding(BaseWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseWebActivity_ViewBinding(final BaseWebActivity target, View source) {
    this.target = target;

    View view;
    target.navLayout = Utils.findRequiredView(source, R.id.navLayout, "field 'navLayout'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.close, "field 'closeBtn' and method 'onClick'");
    target.closeBtn = view;
    closeBtnViewRef = view;
    // Debouncing drops a click that arrives before the previous one is handled. All four buttons
    // share one onClick, which must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTV'", TextView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_refresh_btn, "method 'onClick'");
    errorRefreshBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_goback_btn, "method 'onClick'");
    errorGobackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseWebActivity target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navLayout = null;
    target.webView = null;
    target.closeBtn = null;
    target.titleTV = null;
    target.errorLayout = null;

    closeBtnViewRef.setOnClickListener(null);
    closeBtnViewRef = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    errorRefreshBtnView.setOnClickListener(null);
    errorRefreshBtnView = null;
    errorGobackBtnView.setOnClickListener(null);
    errorGobackBtnView = null;
  }
}
