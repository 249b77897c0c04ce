/*
 * Injects a LessonDetailIntroPresenter into a JSCallJavaInterface instance rather than into an
 * activity or fragment. The builder needs a LessonDetailIntroModule and a NetComponent, both
 * non-null. Each inject call builds a fresh presenter from the module's view and the ApiService
 * and sets it on the given instance.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule_GetViewFactory;
import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.js.JSCallJavaInterface_MembersInjector;
import com.brarovia.newyunketang.presenter.LessonDetailIntroPresenter;

import dagger.internal.Preconditions;

public final class DaggerLessonDetailJsComponent implements LessonDetailJsComponent {
  private final NetComponent netComponent;

  private final LessonDetailIntroModule lessonDetailIntroModule;

  private DaggerLessonDetailJsComponent(LessonDetailIntroModule lessonDetailIntroModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.lessonDetailIntroModule = lessonDetailIntroModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once per inject call. The view argument comes first and the ApiService second, which is
   * the reverse of the clear-all-message and read-message components and follows each presenter's
   * own constructor.
   */
  private LessonDetailIntroPresenter getLessonDetailIntroPresenter() {
    return new LessonDetailIntroPresenter(
        LessonDetailIntroModule_GetViewFactory.getView(lessonDetailIntroModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(JSCallJavaInterface jsInterface) {
    injectJSCallJavaInterface(jsInterface);
  }

  /**
   * Returns the same instance it was given; inject ignores that value, so injection works only by
   * changing the passed object.
   */
  private JSCallJavaInterface injectJSCallJavaInterface(JSCallJavaInterface instance) {
    JSCallJavaInterface_MembersInjector.injectLessonDetailIntroPresenter(instance, getLessonDetailIntroPresenter());
    return instance;
  }

  public static final class Builder {
    private NetComponent netComponent;

    private LessonDetailIntroModule lessonDetailIntroModule;

    private Builder() {
    }

    public Builder lessonDetailIntroModule(LessonDetailIntroModule lessonDetailIntroModule) {
      this.lessonDetailIntroModule = Preconditions.checkNotNull(lessonDetailIntroModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Fails with IllegalStateException if either dependency was never set; the module is checked
     * before NetComponent.
     */
    public LessonDetailJsComponent build() {
      Preconditions.checkBuilderRequirement(lessonDetailIntroModule, LessonDetailIntroModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLessonDetailJsComponent(lessonDetailIntroModule, netComponent);
    }
  }
}
