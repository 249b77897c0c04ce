/*
 * Dagger component that fills the presenter field of JSCallJavaInterface, using
 * LessonDetailIntroModule's view and NetComponent's ApiService.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonDetailIntroModule;
import com.brarovia.newyunketang.js.JSCallJavaInterface;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {LessonDetailIntroModule.class})
public interface LessonDetailJsComponent {
    void inject(JSCallJavaInterface jsInterface);
}
