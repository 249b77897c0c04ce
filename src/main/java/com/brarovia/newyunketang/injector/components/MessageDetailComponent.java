/*
 * Dagger component for MessageDetailActivity, pairing ReadMessageModule's view with the ApiService
 * that NetComponent exposes.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ReadMessageModule;
import com.brarovia.newyunketang.view.home.activity.MessageDetailActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {ReadMessageModule.class})
public interface MessageDetailComponent {
    void inject(MessageDetailActivity activity);
}
