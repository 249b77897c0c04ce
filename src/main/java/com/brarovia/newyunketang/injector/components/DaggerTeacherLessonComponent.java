/*
 * Implements TeacherLessonComponent by wiring a TeacherLessonsPresenter into a
 * TeacherLessonFragment. The Builder collects a TeacherLessonModule and a NetComponent, and
 * build() rejects the call if either is missing. Each inject call creates a new presenter from the
 * module's view and the NetComponent's ApiService. It then stores that presenter in the fragment
 * through the members injector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.TeacherLessonModule;
import com.brarovia.newyunketang.injector.modules.TeacherLessonModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.TeacherLessonsPresenter;
import com.brarovia.newyunketang.view.home.fragment.TeacherLessonFragment;
import com.brarovia.newyunketang.view.home.fragment.TeacherLessonFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerTeacherLessonComponent implements TeacherLessonComponent {
  private final NetComponent netComponent;

  private final TeacherLessonModule teacherLessonModule;

  private DaggerTeacherLessonComponent(TeacherLessonModule teacherLessonModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.teacherLessonModule = teacherLessonModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a fresh presenter on every call, so injecting the same fragment twice gives it a
   * second presenter. A null ApiService from netComponent throws NullPointerException here and
   * never reaches the presenter.
   */
  private TeacherLessonsPresenter getTeacherLessonsPresenter() {
    return new TeacherLessonsPresenter(
        TeacherLessonModule_GetViewFactory.getView(teacherLessonModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(TeacherLessonFragment fragment) {
    injectTeacherLessonFragment(fragment);
  }

  /**
   * Returns the same instance it was given, after its presenter field has been set.
   */
  private TeacherLessonFragment injectTeacherLessonFragment(TeacherLessonFragment instance) {
    TeacherLessonFragment_MembersInjector.injectTeacherLessonsPresenter(instance, getTeacherLessonsPresenter());
    return instance;
  }

  public static final class Builder {
    private NetComponent netComponent;

    private TeacherLessonModule teacherLessonModule;

    private Builder() {
    }

    public Builder teacherLessonModule(TeacherLessonModule teacherLessonModule) {
      this.teacherLessonModule = Preconditions.checkNotNull(teacherLessonModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Both setters must have run first. Otherwise checkBuilderRequirement throws
     * IllegalStateException naming the missing class, and the module is checked before the
     * NetComponent.
     */
    public TeacherLessonComponent build() {
      Preconditions.checkBuilderRequirement(teacherLessonModule, TeacherLessonModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerTeacherLessonComponent(teacherLessonModule, netComponent);
    }
  }
}
