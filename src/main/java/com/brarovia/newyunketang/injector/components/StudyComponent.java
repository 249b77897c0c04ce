/*
 * Dagger component for StudyActivity, combining the VideoModule and LessonInfoModule views with
 * NetComponent's ApiService; both modules must be given to its builder.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.LessonInfoModule;
import com.brarovia.newyunketang.injector.modules.VideoModule;
import com.brarovia.newyunketang.view.manage.activity.StudyActivity;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {VideoModule.class, LessonInfoModule.class})
public interface StudyComponent {
    void inject(StudyActivity activity);
}
