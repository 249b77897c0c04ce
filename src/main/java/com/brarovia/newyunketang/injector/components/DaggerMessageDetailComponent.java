/*
 * Injects a ReadMessagePresenter into MessageDetailActivity. The builder takes a ReadMessageModule
 * and a NetComponent, both mandatory and non-null. The component stores them and, on each inject
 * call, constructs a presenter and hands it to MessageDetailActivity_MembersInjector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ReadMessageModule;
import com.brarovia.newyunketang.injector.modules.ReadMessageModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.ReadMessagePresenter;
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity;
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageDetailComponent implements MessageDetailComponent {
  private final NetComponent netComponent;

  private final ReadMessageModule readMessageModule;

  private DaggerMessageDetailComponent(ReadMessageModule readMessageModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.readMessageModule = readMessageModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Arguments are evaluated left to right, so the ApiService is fetched and null-checked before
   * ReadMessageModule's view is requested. The api-then-view order matches this presenter's
   * constructor, as in DaggerMessageContainerComponent.
   */
  private ReadMessagePresenter getReadMessagePresenter() {
    return new ReadMessagePresenter(
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"),
        ReadMessageModule_GetViewFactory.getView(readMessageModule));
  }

  @Override
  public void inject(MessageDetailActivity activity) {
    injectMessageDetailActivity(activity);
  }

  /**
   * The activity must already exist; only its presenter field changes, and a repeat call replaces
   * it with a new instance.
   */
  private MessageDetailActivity injectMessageDetailActivity(MessageDetailActivity instance) {
    MessageDetailActivity_MembersInjector.injectReadMessagePresenter(instance, getReadMessagePresenter());
    return instance;
  }

  public static final class Builder {
    private NetComponent netComponent;

    private ReadMessageModule readMessageModule;

    private Builder() {
    }

    public Builder readMessageModule(ReadMessageModule readMessageModule) {
      this.readMessageModule = Preconditions.checkNotNull(readMessageModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Throws IllegalStateException for whichever of the two was never set, checking the module
     * first.
     */
    public MessageDetailComponent build() {
      Preconditions.checkBuilderRequirement(readMessageModule, ReadMessageModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMessageDetailComponent(readMessageModule, netComponent);
    }
  }
}
