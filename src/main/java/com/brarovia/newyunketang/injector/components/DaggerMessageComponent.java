/*
 * Gives MessageFragment its MessagePresenter. The builder requires a MessageModule and a
 * NetComponent. Each inject call builds a new presenter from the module's view and the
 * NetComponent's ApiService, then assigns it through MessageFragment_MembersInjector.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.MessageModule;
import com.brarovia.newyunketang.injector.modules.MessageModule_GetViewFactory;
import com.brarovia.newyunketang.presenter.MessagePresenter;
import com.brarovia.newyunketang.view.home.fragment.MessageFragment;
import com.brarovia.newyunketang.view.home.fragment.MessageFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMessageComponent implements MessageComponent {
  private final NetComponent netComponent;

  private final MessageModule messageModule;

  private DaggerMessageComponent(MessageModule messageModule, NetComponent netComponent) {
    this.netComponent = netComponent;
    this.messageModule = messageModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * No instance is stored, so calling inject again on the same or another fragment produces
   * another presenter; a null ApiService throws NullPointerException before construction.
   */
  private MessagePresenter getMessagePresenter() {
    return new MessagePresenter(
        MessageModule_GetViewFactory.getView(messageModule),
        Preconditions.checkNotNull(
            netComponent.getApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public void inject(MessageFragment fragment) {
    injectMessageFragment(fragment);
  }

  private MessageFragment injectMessageFragment(MessageFragment instance) {
    MessageFragment_MembersInjector.injectMessagePresenter(instance, getMessagePresenter());
    return instance;
  }

  public static final class Builder {
    private NetComponent netComponent;

    private MessageModule messageModule;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null argument right here; a setter that is never called is reported
     * only by build.
     */
    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    /**
     * Neither dependency has a default; an unset one throws IllegalStateException naming its
     * class.
     */
    public MessageComponent build() {
      Preconditions.checkBuilderRequirement(messageModule, MessageModule.class);
      Preconditions.checkBuilderRequirement(netComponent, NetComponent.class);
      return new DaggerMessageComponent(messageModule, netComponent);
    }
  }
}
