/*
 * Supplies LaunchLoginFragment with five presenters: LoginPresenter, AboutSchoolPresenter,
 * CheckVIPPresenter, SchoolAuthPresenter and HighCustomPresenter. Each is built from its own
 * module's view plus the ApiService of the shared NetComponent. The builder requires all six
 * dependencies. The component only holds them until inject is called, and then it creates every
 * presenter anew and writes it into the fragment through LaunchLoginFragment_MembersInjector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.AboutSchoolModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.LoginModule;
import com.brarovia.newyunketang.injector.modules.LoginModule_GetViewFactory;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.AboutSchoolPresenter;
import com.brarovia.newyunketang.presenter.CheckVIPPresenter;
import com.brarovia.newyunketang.presenter.HighCustomPresenter;
import com.brarovia.newyunketang.presenter.LoginPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerLaunchLoginComponent implements LaunchLoginComponent {
  /**
   * The only source of ApiService here; every presenter getter asks it again rather than keeping a
   * reference.
   */
  private final NetComponent netComponent;

  /**
   * Each module field is read only by its matching presenter getter, through that module's view
   * factory.
   */
  private final LoginModule loginModule;

  private final AboutSchoolModule aboutSchoolModule;

  private final CheckVIPModule checkVIPModule;

  private final SchoolAuthModule schoolAuthModule;

  private final HighCustomModule highCustomModule;

  /**
   * Modules come first and NetComponent last, the same order the builder checks them; being
   * private, it is reached only through build.
   */
  private DaggerLaunchLoginComponent(LoginModule loginModule, AboutSchoolModule aboutSchoolModule, CheckVIPModule checkVIPModule, SchoolAuthModule schoolAuthModule, HighCustomModule highCustomModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.loginModule = loginModule;
    this.aboutSchoolModule = aboutSchoolModule;
    this.checkVIPModule = checkVIPModule;
    this.schoolAuthModule = schoolAuthModule;
    this.highCustomModule = highCustomModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new LoginPresenter on every call: the view comes from LoginModule and then the
   * ApiService, which must not be null or a NullPointerException carrying the message below is
   * thrown.
   */
  private LoginPresenter getLoginPresenter() {
    return new LoginPresenter(
        LoginModule_GetViewFactory.getView(loginModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same steps as getLoginPresenter, with AboutSchoolModule's view; the three getters after it
   * repeat the pattern for their own modules.
   */
  private AboutSchoolPresenter getAboutSchoolPresenter() {
    return new AboutSchoolPresenter(
        AboutSchoolModule_GetViewFactory.getView(aboutSchoolModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  private CheckVIPPresenter getCheckVIPPresenter() {
    return new CheckVIPPresenter(
        CheckVIPModule_GetViewFactory.getView(checkVIPModule),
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

  private HighCustomPresenter getHighCustomPresenter() {
    return new HighCustomPresenter(
        HighCustomModule_GetViewFactory.getView(highCustomModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The caller must already hold the fragment; injection only sets its fields, so the value
   * returned by injectLaunchLoginFragment is dropped.
   */
  @Override
  public void inject(LaunchLoginFragment fragment) {
    injectLaunchLoginFragment(fragment);
  }

  /**
   * Presenters are created and injected one at a time in this order, so if a later getter throws,
   * the fragment keeps the presenters already written into it. Each call makes new instances, so
   * injecting the same fragment twice replaces all five.
   */
  private LaunchLoginFragment injectLaunchLoginFragment(LaunchLoginFragment instance) {
    LaunchLoginFragment_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
    LaunchLoginFragment_MembersInjector.injectAboutSchoolPresenter(instance, getAboutSchoolPresenter());
    LaunchLoginFragment_MembersInjector.injectCheckVIPPresenter(instance, getCheckVIPPresenter());
    LaunchLoginFragment_MembersInjector.injectSchoolAuthPresenter(instance, getSchoolAuthPresenter());
    LaunchLoginFragment_MembersInjector.injectHighCustomPresenter(instance, getHighCustomPresenter());
    return instance;
  }

  /**
   * Collects the dependencies through chainable setters; each setter rejects null at once with
   * NullPointerException, and calling one twice keeps the last value.
   */
  public static final class Builder {
    private NetComponent netComponent;

    private LoginModule loginModule;

    private AboutSchoolModule aboutSchoolModule;

    private CheckVIPModule checkVIPModule;

    private SchoolAuthModule schoolAuthModule;

    private HighCustomModule highCustomModule;

    /**
     * Private, so instances come only from DaggerLaunchLoginComponent.builder().
     */
    private Builder() {
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder aboutSchoolModule(AboutSchoolModule aboutSchoolModule) {
      this.aboutSchoolModule = Preconditions.checkNotNull(aboutSchoolModule);
      return this;
    }

    public Builder checkVIPModule(CheckVIPModule checkVIPModule) {
      this.checkVIPModule = Preconditions.checkNotNull(checkVIPModule);
      return this;
    }

    public Builder schoolAuthModule(SchoolAuthModule schoolAuthModule) {
      this.schoolAuthModule = Preconditions.checkNotNull(schoolAuthModule);
      return this;
    }

    public Builder highCustomModule(HighCustomModule highCustomModule) {
      this.highCustomModule = Preconditions.checkNotNull(highCustomModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks run in field order, so when several dependencies are missing the exception names the
     * first unset one, loginModule before netComponent; none is given a default, unlike NetModule
     * in DaggerNetComponent.
     */
    public LaunchLoginComponent build() {
      Preconditions.checkBuilderRequirement(loginModule, LoginModule.class);
      Preconditions.checkBuilderRequirement(aboutSchoolModule, AboutSchoolModule.class);
      Preconditions.checkBuilderRequirement(checkVIPModule, CheckVIPModule.class);
      Preconditions.checkBuilderRequirement(schoolAuthModule, SchoolAuthModule.class);
      Preconditions.checkBuilderRequirement(highCustomModule, HighCustomModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerLaunchLoginComponent(loginModule, aboutSchoolModule, checkVIPModule, schoolAuthModule, highCustomModule, netComponent);
    }
  }
}
