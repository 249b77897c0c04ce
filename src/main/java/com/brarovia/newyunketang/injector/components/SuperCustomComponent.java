/*
 * Dagger component for SuperCustomFragment, combining banner, super custom and lesson info view
 * modules with NetComponent's ApiService. LessonInfoModule also serves StudyComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.LoadBannerModule;
import com.brarovia.newyunketang.injector.modules.SuperCustomModule;
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LoadBannerModule.class, SuperCustomModule.class, LessonInfoModule.class})
public interface SuperCustomComponent {
    void inject(SuperCustomFragment fragment);
}
