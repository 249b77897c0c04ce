/*
 * Dagger component for LaunchLoginFragment that combines five view modules (login, about school,
 * VIP check, school auth and high custom) with NetComponent. One inject call fills everything they
 * provide, and each module needs its own view instance when the component is built.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.AboutSchoolModule;
import com.brarovia.newyunketang.injector.modules.CheckVIPModule;
import com.brarovia.newyunketang.injector.modules.HighCustomModule;
import com.brarovia.newyunketang.injector.modules.LoginModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.view.user.login.fragment.LaunchLoginFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LoginModule.class, AboutSchoolModule.class, CheckVIPModule.class, SchoolAuthModule.class, HighCustomModule.class})
public interface LaunchLoginComponent {
    void inject(LaunchLoginFragment fragment);
}
