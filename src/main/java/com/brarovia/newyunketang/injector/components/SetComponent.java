/*
 * Declares an injector for SetActivity that takes its network dependency from NetComponent and its
 * view bindings from the check-version and school-auth modules.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.view.manage.activity.SetActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {CheckVersionModule.class, SchoolAuthModule.class})
public interface SetComponent {
    void inject(SetActivity activity);
}
