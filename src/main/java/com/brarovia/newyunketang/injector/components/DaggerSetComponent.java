/*
 * Builds the SetActivity injector. The Builder collects two view modules and a NetComponent, and
 * inject fills the activity's two presenters. Each presenter is made fresh from its module's view
 * and the ApiService. Every inject call creates new presenter instances, and nothing is cached
 * between calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.CheckVersionModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;
import com.brarovia.newyunketang.view.manage.activity.SetActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerSetComponent implements SetComponent {
  /**
   * The only source of ApiService here; it is asked again for each presenter built.
   */
  private final NetComponent netComponent;

  private final CheckVersionModule checkVersionModule;

  private final SchoolAuthModule schoolAuthModule;

  private DaggerSetComponent(CheckVersionModule checkVersionModule, SchoolAuthModule schoolAuthModule,
      NetComponent netComponent) {
    this.checkVersionModule = checkVersionModule;
    this.netComponent = netComponent;
    this.schoolAuthModule = schoolAuthModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The module supplies the view and the NetComponent supplies the ApiService. A null ApiService
   * fails here with NullPointerException instead of reaching the presenter.
   */
  private CheckVersionPresenter getCheckVersionPresenter() {
    return new CheckVersionPresenter(
        CheckVersionModule_GetViewFactory.getView(checkVersionModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private SchoolAuthPresenter getSchoolAuthPresenter() {
    return new SchoolAuthPresenter(
        SchoolAuthModule_GetViewFactory.getView(schoolAuthModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(SetActivity activity) {
    injectSetActivity(activity);
  }

  /**
   * Sets the check-version presenter first, then the school-auth one, and returns the same
   * instance.
   */
  private SetActivity injectSetActivity(SetActivity instance) {
    SetActivity_MembersInjector.injectCheckVersionPresenter(instance, getCheckVersionPresenter());
    SetActivity_MembersInjector.injectSchoolAuthPresenter(instance, getSchoolAuthPresenter());
    return instance;
  }

  /**
   * Setters may be called in any order and repeated; the last value wins.
   */
  public static final class Builder {
    private CheckVersionModule checkVersionModule;

    private NetComponent netComponent;

    private SchoolAuthModule schoolAuthModule;

    private Builder() {
    }

    public Builder checkVersionModule(CheckVersionModule checkVersionModule) {
      // Null is rejected at once, so a missing module shows up at the call site rather than at
      // build.
      this.checkVersionModule = Preconditions.checkNotNull(checkVersionModule);
      return this;
    }

    public Builder schoolAuthModule(SchoolAuthModule schoolAuthModule) {
      this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * All three parts are mandatory; if any one is unset, build throws IllegalStateException
     * naming the missing class.
     */
    public SetComponent build() {
      Preconditions.checkBuilderRequirement(checkVersionModule, CheckVersionModule.class);
      Preconditions.checkBuilderRequirement(schoolAuthModule, SchoolAuthModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerSetComponent(checkVersionModule, schoolAuthModule, netComponent);
    }
  }
}
