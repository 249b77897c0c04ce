/*
 * Supplies MessageActivity with a ClearAllMessagePresenter built from a ClearAllMessageModule's
 * view and the ApiService of a NetComponent. The builder requires both, and the component keeps
 * them for later inject calls.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule;
import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ClearAllMessagePresenter;
import com.brarovia.newyunketang.view.home.activity.MessageActivity;
import com.brarovia.newyunketang.view.home.activity.MessageActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageContainerComponent implements MessageContainerComponent {
  private final NetComponent netComponent;

  private final ClearAllMessageModule clearAllMessageModule;

  private DaggerMessageContainerComponent(ClearAllMessageModule clearAllMessageModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.clearAllMessageModule = clearAllMessageModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unlike most presenters in these components, this constructor takes the ApiService first and
   * the view second. Because Java evaluates arguments left to right, the ApiService is requested
   * and null-checked before the module's view is fetched.
   */
  private ClearAllMessagePresenter getClearAllMessagePresenter() {
    return new ClearAllMessagePresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"),
        ClearAllMessageModule_GetViewFactory.getView(clearAllMessageModule));
  }

  @Override
  public void inject(MessageActivity activity) {
    injectMessageActivity(activity);
  }

  /**
   * Builds a new presenter on every call, which replaces any earlier one in the activity's field.
   */
  private MessageActivity injectMessageActivity(MessageActivity instance) {
    MessageActivity_MembersInjector.injectClearAllMessagePresenter(instance, getClearAllMessagePresenter());
    return instance;
  }

  public static final class Builder {
    private NetComponent netComponent;

    private ClearAllMessageModule clearAllMessageModule;

    private Builder() {
    }

    public Builder clearAllMessageModule(ClearAllMessageModule clearAllMessageModule) {
      this.clearAllMessageModule = Preconditions.checkNotNull(clearAllMessageModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Checks clearAllMessageModule before netComponent, so when both are missing the exception
     * names the module.
     */
    public MessageContainerComponent build() {
      Preconditions.checkBuilderRequirement(clearAllMessageModule, ClearAllMessageModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMessageContainerComponent(clearAllMessageModule, netComponent);
    }
  }
}
