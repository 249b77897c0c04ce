/*
 * Dagger component for MessageActivity, pairing ClearAllMessageModule's view with the ApiService
 * that NetComponent exposes.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ClearAllMessageModule;
import com.brarovia.newyunketang.view.home.activity.MessageActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {ClearAllMessageModule.class})
public interface MessageContainerComponent {
    void inject(MessageActivity activity);
}
