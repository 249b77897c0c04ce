/*
 * Wires ExamPresenter into ExamActivity2 and ExamFragment. The builder collects an ExamModule and
 * a NetComponent, refusing null or missing ones, and the component keeps both. Each inject call
 * then builds a fresh presenter from the module's view and the network component's ApiService and
 * writes it into the target's field. Nothing is cached, so the activity and the fragment never
 * share a presenter instance.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ExamModule;
import com.brarovia.newyunketang.injector.modules.ExamModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ExamPresenter;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2_MembersInjector;
import com.brarovia.newyunketang.view.home.fragment.ExamFragment;
import com.brarovia.newyunketang.view.home.fragment.ExamFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerExamMainComponent implements ExamMainComponent {
  private final NetComponent netComponent;

  private final ExamModule examModule;

  private DaggerExamMainComponent(ExamModule examModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.examModule = examModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService is fetched on every call; if NetComponent returns null, a NullPointerException
   * is thrown here, before the presenter exists.
   */
  private ExamPresenter getExamPresenter() {
    return new ExamPresenter(
        ExamModule_GetViewFactory.getView(examModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(ExamActivity2 activity) {
    injectExamActivity2(activity);
  }

  @Override
  public void inject(ExamFragment fragment) {
    injectExamFragment(fragment);
  }

  private ExamActivity2 injectExamActivity2(ExamActivity2 instance) {
    ExamActivity2_MembersInjector.injectExamPresenter(instance, getExamPresenter());
    return instance;
  }

  private ExamFragment injectExamFragment(ExamFragment instance) {
    ExamFragment_MembersInjector.injectExamPresenter(instance, getExamPresenter());
    return instance;
  }

  public static final class Builder {
    private NetComponent netComponent;

    private ExamModule examModule;

    private Builder() {
    }

    public Builder examModule(ExamModule examModule) {
      this.examModule = Preconditions.checkNotNull(examModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Both requirements are checked before construction, so a missing module or NetComponent fails
     * with IllegalStateException at build time rather than as a null during injection.
     */
    public ExamMainComponent build() {
      Preconditions.checkBuilderRequirement(examModule, ExamModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerExamMainComponent(examModule, netComponent);
    }
  }
}
