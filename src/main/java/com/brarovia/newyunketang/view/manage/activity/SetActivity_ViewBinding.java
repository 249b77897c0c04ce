/*
 * Binds the settings screen's views to fields of SetActivity and sends their events to its
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id under the
 * given root and stores it in the activity's field where one exists. It keeps its own reference to
 * each view that gets a listener: two switches get a checked-change listener calling
 * onCheckedChanged, and ten views get a debounced click listener calling onClick or
 * onClickOutline. unbind may run only once after construction; it nulls the activity's fields,
 * removes every listener and drops the references.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; it is set to null by the first unbind, which is how a second
   * unbind is detected.
   */
  private SetActivity target;

  /**
   * Each viewXXX field keeps a view whose listener is set here so unbind can remove it;
   * catchCountTV, versionNameTV and checkTV have no such field because they get no listener.
   */
  private View view7f090126;

  private View view7f090127;

  private View view7f09031e;

  private View view7f090211;

  private View view7f090232;

  private View view7f090081;

  private View view7f0900ad;

  private View view7f09001d;

  private View view7f09006f;

  private View view7f090210;

  private View view7f0900bd;

  private View view7f0900be;

  /**
   * Uses the window's decor view as the lookup root, so every id is searched in the whole activity
   * layout; the layout must already be set, or the required lookups throw.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string is what the error
    // message names; castView then checks the view is a SwitchCompat, and the assignment inside
    // the call leaves the raw view in view for the next lines.
    target.enable3gDownloadSC = Utils.castView(view = Utils.findRequiredView(source, R.id.enable_3g_download_video, "field 'enable3gDownloadSC' and method 'onCheckedChanged'"), R.id.enable_3g_download_video, "field 'enable3gDownloadSC'", SwitchCompat.class);
    view7f090126 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view,boolean isChecked) {
        // Both switches forward to the same handler, so the activity must tell them apart by the
        // CompoundButton it receives.
        target.onCheckedChanged(view,isChecked);
      }
    });
    target.enable3gWatchSC = Utils.castView(view = Utils.findRequiredView(source, R.id.enable_3g_watch_video, "field 'enable3gWatchSC' and method 'onCheckedChanged'"), R.id.enable_3g_watch_video, "field 'enable3gWatchSC'", SwitchCompat.class);
    view7f090127 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton view,boolean isChecked) {
        target.onCheckedChanged(view,isChecked);
      }
    });
    // Display-only bindings: findRequiredViewAsType does the lookup and type check in one call,
    // and no listener is attached.
    target.catchCountTV = Utils.findRequiredViewAsType(source, R.id.catch_count, "field 'catchCountTV'", TextView.class);
    target.versionNameTV = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'versionNameTV'", TextView.class);
    target.searchSchoolTV = Utils.castView(view = Utils.findRequiredView(source, R.id.search_school, "field 'searchSchoolTV' and method 'onClick'"), R.id.search_school, "field 'searchSchoolTV'", TextView.class);
    view7f09031e = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.androidLacTV = Utils.castView(view = Utils.findRequiredView(source, R.id.m3u8_test, "field 'androidLacTV' and method 'onClick'"), R.id.m3u8_test, "field 'androidLacTV'", TextView.class);
    view7f090211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkTV = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkTV'", TextView.class);
    // Bound only for its click handler: the activity has no field for this view, so this class
    // holds the only reference kept here.
    view = Utils.findRequiredView(source, R.id.modify_password, "method 'onClick'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_active_code, "method 'onClick'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_version, "method 'onClick'");
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us, "method 'onClick'");
    view7f09001d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views go to onClickOutline rather than onClick; which handler a view reaches is
    // decided only in this constructor.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickOutline'");
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onClickOutline'");
    view7f090210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_catch, "method 'onClickOutline'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_import, "method 'onClickOutline'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutline(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // Guards against a second unbind, since the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view fields so it stops referring to views of the unbound layout.
    target.enable3gDownloadSC = null;
    target.enable3gWatchSC = null;
    target.catchCountTV = null;
    target.versionNameTV = null;
    target.searchSchoolTV = null;
    target.androidLacTV = null;
    target.checkTV = null;

    ((CompoundButton) view7f090126).setOnCheckedChangeListener(null);
    view7f090126 = null;
    ((CompoundButton) view7f090127).setOnCheckedChangeListener(null);
    view7f090127 = null;
    // Removing each listener also drops the anonymous class that captures target, so the views no
    // longer reach the activity; the two switches above are cleared the same way through
    // setOnCheckedChangeListener(null).
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f090211.setOnClickListener(null);
    view7f090211 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f09001d.setOnClickListener(null);
    view7f09001d = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090210.setOnClickListener(null);
    view7f090210 = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
