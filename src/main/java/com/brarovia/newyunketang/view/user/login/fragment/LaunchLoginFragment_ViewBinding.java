/*
 * Wires a LaunchLoginFragment to its inflated layout with ButterKnife. The constructor looks up
 * each view by id and stores it in the fragment's fields. It sends every click to the fragment's
 * single onClick, and every finished edit of the two text fields to its afterTextChanged. It also
 * keeps its own reference to each view that got a listener, so unbind can detach exactly those
 * listeners and then null both the fragment's fields and its own. The constructor runs once the
 * layout exists, and unbind may run only once.
 */
package com.brarovia.newyunketang.view.user.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class LaunchLoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect and reject a second call.
   */
  private LaunchLoginFragment target;

  /**
   * The View fields below are held only so unbind can take the listeners off the same views.
   */
  private View outlineLoginView;

  private View backView;

  private View userNameView;

  /**
   * Kept because removeTextChangedListener matches by instance, so unbind must pass the very
   * watcher that was added.
   */
  private TextWatcher userNameTextWatcher;

  private View clearView;

  private View passwordView;

  private TextWatcher passwordTextWatcher;

  private View loginView;

  private View switchRegisterView;

  private View forgotPasswordView;

  private View wechatLoginView;

  private View onlyWechatLoginView;

  /**
   * Any missing id makes findRequiredView throw, with the description string naming the field or
   * method that needed it. A view of the wrong class makes castView throw in the same way, so the
   * layout must supply every id below with a matching type.
   */
  public LaunchLoginFragment_ViewBinding(final LaunchLoginFragment target, View source) {
    this.target = target;

    View view;
    target.schoolNameTV = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolNameTV'", TextView.class);
    target.onlyWechatContainer = Utils.findRequiredView(source, R.id.only_wechat_container, "field 'onlyWechatContainer'");
    target.onlyWechatSchoolNameTV = Utils.findRequiredViewAsType(source, R.id.only_wechat_school_name, "field 'onlyWechatSchoolNameTV'", TextView.class);
    // Looked up once as a plain View so it can both be cast into the fragment's field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.outline_login, "field 'outlineLoginTV' and method 'onClick'");
    target.outlineLoginTV = Utils.castView(view, R.id.outline_login, "field 'outlineLoginTV'", TextView.class);
    outlineLoginView = view;
    // Every button's listener calls the same target.onClick, so the fragment must tell buttons
    // apart by the view passed in. The ButterKnife debouncing base ignores a click that arrives
    // while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'backIV' and method 'onClick'");
    target.backIV = Utils.castView(view, R.id.back, "field 'backIV'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.normalContainer = Utils.findRequiredView(source, R.id.normal_container, "field 'normalContainer'");
    target.wechatLoginBottomContainer = Utils.findRequiredView(source, R.id.wechat_login_bottom_container, "field 'wechatLoginBottomContainer'");
    // The description string names both the field and the method, so a missing user_name view
    // reports both in its error.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userNameET' and method 'afterTextChanged'");
    target.userNameET = Utils.castView(view, R.id.user_name, "field 'userNameET'", EditText.class);
    userNameView = view;
    // Each text field gets its own watcher instance, although both forward to the same method.
    // afterTextChanged receives only the Editable, not which field it came from.
    userNameTextWatcher = new AfterTextChangedWatcher(target);
    ((TextView) view).addTextChangedListener(userNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clearIV' and method 'onClick'");
    target.clearIV = Utils.castView(view, R.id.clear, "field 'clearIV'", ImageView.class);
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordET' and method 'afterTextChanged'");
    target.passwordET = Utils.castView(view, R.id.password, "field 'passwordET'", EditText.class);
    passwordView = view;
    passwordTextWatcher = new AfterTextChangedWatcher(target);
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    view = Utils.findRequiredView(source, R.id.login, "field 'loginTV' and method 'onClick'");
    target.loginTV = Utils.castView(view, R.id.login, "field 'loginTV'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userProtocolPrivacyTV = Utils.findRequiredViewAsType(source, R.id.open_user_protocol_privacy, "field 'userProtocolPrivacyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switch_register, "field 'switchRegisterTV' and method 'onClick'");
    target.switchRegisterTV = Utils.castView(view, R.id.switch_register, "field 'switchRegisterTV'", TextView.class);
    switchRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // forgot_password, wechat_login and only_wechat_login get listeners but no fragment field. The
    // fragment can reach them only through the view argument of onClick.
    view = Utils.findRequiredView(source, R.id.forgot_password, "method 'onClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.only_wechat_login, "method 'onClick'");
    onlyWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be cleared first and the teardown can still use
    // the fragment.
    LaunchLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the fragment holds no views once the layout
    // is gone.
    target.schoolNameTV = null;
    target.onlyWechatContainer = null;
    target.onlyWechatSchoolNameTV = null;
    target.outlineLoginTV = null;
    target.backIV = null;
    target.normalContainer = null;
    target.wechatLoginBottomContainer = null;
    target.userNameET = null;
    target.clearIV = null;
    target.passwordET = null;
    target.loginTV = null;
    target.userProtocolPrivacyTV = null;
    target.switchRegisterTV = null;

    // Listeners are removed through this object's own references, which also covers the three
    // views that have no fragment field.
    outlineLoginView.setOnClickListener(null);
    outlineLoginView = null;
    backView.setOnClickListener(null);
    backView = null;
    ((TextView) userNameView).removeTextChangedListener(userNameTextWatcher);
    // Nulled only after removal, because removal needs the same watcher instance.
    userNameTextWatcher = null;
    userNameView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    switchRegisterView.setOnClickListener(null);
    switchRegisterView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    onlyWechatLoginView.setOnClickListener(null);
    onlyWechatLoginView = null;
  }

  /** Passes each finished edit of user_name or password to afterTextChanged. */
  private static final class AfterTextChangedWatcher implements TextWatcher {
    /**
     * Holds the fragment until unbind removes this watcher from its text field.
     */
    private final LaunchLoginFragment target;

    AfterTextChangedWatcher(LaunchLoginFragment target) {
      this.target = target;
    }

    /**
     * Only the after-change callback is forwarded; this one and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
    }

    @Override
    public void afterTextChanged(Editable p0) {
      target.afterTextChanged(p0);
    }
  }
}
