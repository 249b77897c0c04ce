/*
 * Dagger component that injects MessageFragment from MessageModule's view and the ApiService
 * exposed by NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.MessageModule;
import com.brarovia.newyunketang.view.home.fragment.MessageFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {MessageModule.class})
public interface MessageComponent {
    void inject(MessageFragment fragment);
}
