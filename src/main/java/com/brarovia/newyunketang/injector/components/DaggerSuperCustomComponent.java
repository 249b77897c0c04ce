/*
 * Fills SuperCustomFragment with three presenters: LoadBannerPresenter, SuperCustomInfoPresenter
 * and LessonInfoPresenter. Each comes from its own module's view plus the NetComponent's
 * ApiService, and all three modules and the NetComponent must be given to the builder. Nothing is
 * built until inject, which creates new presenters on every call and writes them into the fragment
 * in a fixed order.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SuperCustomModule;
import com.brarovia.newyunketang.injector.modules.SuperCustomModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.LoadBannerPresenter;
import com.brarovia.newyunketang.presenter.SuperCustomInfoPresenter;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSuperCustomComponent implements SuperCustomComponent {
  /**
   * Shared by all three presenter getters; each of them calls getApiService itself.
   */
  private final NetComponent netComponent;

  private final LoadBannerModule loadBannerModule;

  private final SuperCustomModule superCustomModule;

  /**
   * DaggerStudyComponent also uses LessonInfoModule, but each component holds the instance given
   * to its own builder, so the LessonInfoPresenter here is built from this module's view.
   */
  private final LessonInfoModule lessonInfoModule;

  private DaggerSuperCustomComponent(LoadBannerModule loadBannerModule, SuperCustomModule superCustomModule, LessonInfoModule lessonInfoModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.loadBannerModule = loadBannerModule;
    this.superCustomModule = superCustomModule;
    this.lessonInfoModule = lessonInfoModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every getter follows the same steps: the module's view first, then the ApiService, and a
   * NullPointerException carrying the message below if the ApiService is null.
   */
  private LoadBannerPresenter getLoadBannerPresenter() {
    return new LoadBannerPresenter(
        LoadBannerModule_GetViewFactory.getView(loadBannerModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SuperCustomInfoPresenter getSuperCustomInfoPresenter() {
    return new SuperCustomInfoPresenter(
        SuperCustomModule_GetViewFactory.getView(superCustomModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private LessonInfoPresenter getLessonInfoPresenter() {
    return new LessonInfoPresenter(
        LessonInfoModule_GetViewFactory.getView(lessonInfoModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SuperCustomFragment fragment) {
    injectSuperCustomFragment(fragment);
  }

  /**
   * Injects the banner presenter, then custom info, then lesson info; a failure in a later getter
   * leaves the earlier fields set, and injecting the same fragment again swaps in three new
   * instances.
   */
  private SuperCustomFragment injectSuperCustomFragment(SuperCustomFragment instance) {
    SuperCustomFragment_MembersInjector.injectLoadBannerPresenter(instance, getLoadBannerPresenter());
    SuperCustomFragment_MembersInjector.injectSuperCustomInfoPresenter(instance, getSuperCustomInfoPresenter());
    SuperCustomFragment_MembersInjector.injectLessonInfoPresenter(instance, getLessonInfoPresenter());
    return instance;
  }

  /**
   * Holds dependencies until build; setters reject null with NullPointerException and may be
   * called in any order or repeated, with the last value winning.
   */
  public static final class Builder {
    private NetComponent netComponent;

    private LoadBannerModule loadBannerModule;

    private SuperCustomModule superCustomModule;

    private LessonInfoModule lessonInfoModule;

    private Builder() {
    }

    public Builder loadBannerModule(LoadBannerModule loadBannerModule) {
      this.loadBannerModule = Preconditions.checkNotNull(loadBannerModule);
      return this;
    }

    public Builder superCustomModule(SuperCustomModule superCustomModule) {
      this.superCustomModule = Preconditions.checkNotNull(superCustomModule);
      return this;
    }

    public Builder lessonInfoModule(LessonInfoModule lessonInfoModule) {
      this.lessonInfoModule = Preconditions.checkNotNull(lessonInfoModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checked in declaration order, so with several missing the error names the first one:
     * loadBannerModule, then superCustomModule, lessonInfoModule and netComponent.
     */
    public SuperCustomComponent build() {
      Preconditions.checkBuilderRequirement(loadBannerModule, LoadBannerModule.class);
      Preconditions.checkBuilderRequirement(superCustomModule, SuperCustomModule.class);
      Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSuperCustomComponent(loadBannerModule, superCustomModule, lessonInfoModule, netComponent);
    }
  }
}
