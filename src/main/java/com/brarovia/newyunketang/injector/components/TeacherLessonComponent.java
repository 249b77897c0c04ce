/*
 * Contract for injecting TeacherLessonFragment; DaggerTeacherLessonComponent implements it by
 * building a presenter from TeacherLessonModule's view and NetComponent's ApiService.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.TeacherLessonModule;
import com.brarovia.newyunketang.view.home.fragment.TeacherLessonFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {TeacherLessonModule.class})
public interface TeacherLessonComponent {
    void inject(TeacherLessonFragment fragment);
}
