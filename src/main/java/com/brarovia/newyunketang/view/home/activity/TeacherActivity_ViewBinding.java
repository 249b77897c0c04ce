/*
 * Wires the back button of TeacherActivity to its onClick, and loads the activity's tab names from
 * resources once, at bind time.
 */
package com.brarovia.newyunketang.view.home.activity;

import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarovia.newyunketang.R;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  private View backButtonView;

  public TeacherActivity_ViewBinding(TeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no back_button.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Resource bindings are not cleared by unbind.
    Resources res = source.getContext().getResources();
    // tabNames is filled from lesson_type_tab_name2 during binding, so the activity can read it
    // only after the binding exists.
    target.tabNames = res.getStringArray(R.array.lesson_type_tab_name2);
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
