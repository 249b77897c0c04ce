/*
 * Gives StudyActivity two presenters, VideoPresenter and LessonInfoPresenter, each built from its
 * own module's view and the shared NetComponent's ApiService. The builder insists on VideoModule,
 * LessonInfoModule and NetComponent. The component keeps them and does its work only when inject
 * is called, creating both presenters fresh every time.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LessonInfoModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerStudyComponent implements StudyComponent {
  /**
   * Asked once per presenter; when DaggerNetComponent is behind it, both presenters get the same
   * ApiService because that provider is double-checked.
   */
  private final NetComponent netComponent;

  private final VideoModule videoModule;

  private final LessonInfoModule lessonInfoModule;

  /**
   * Stores references only; no presenter is built until injection, so a NetComponent that returns
   * a null ApiService is detected only then.
   */
  private DaggerStudyComponent(VideoModule videoModule, LessonInfoModule lessonInfoModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.videoModule = videoModule;
    this.lessonInfoModule = lessonInfoModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  private VideoPresenter getVideoPresenter() {
    return new VideoPresenter(
        VideoModule_GetViewFactory.getView(videoModule),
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
  public void inject(StudyActivity activity) {
    injectStudyActivity(activity);
  }

  /**
   * The video presenter is injected first; if building the lesson-info presenter then throws, the
   * activity is left with only the video presenter set.
   */
  private StudyActivity injectStudyActivity(StudyActivity instance) {
    StudyActivity_MembersInjector.injectVideoPresenter(instance, getVideoPresenter());
    StudyActivity_MembersInjector.injectLessonInfoPresenter(instance, getLessonInfoPresenter());
    return instance;
  }

  /**
   * Setters can be called in any order; only build checks that everything is present.
   */
  public static final class Builder {
    private NetComponent netComponent;

    private VideoModule videoModule;

    private LessonInfoModule lessonInfoModule;

    private Builder() {
    }

    public Builder videoModule(VideoModule videoModule) {
      this.videoModule = Preconditions.checkNotNull(videoModule);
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
     * Checks the video module, then the lesson info module, then NetComponent; the first missing
     * one is named in the IllegalStateException, and nothing gets a default.
     */
    public StudyComponent build() {
      Preconditions.checkBuilderRequirement(videoModule, VideoModule.class);
      Preconditions.checkBuilderRequirement(lessonInfoModule, LessonInfoModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerStudyComponent(videoModule, lessonInfoModule, netComponent);
    }
  }
}
