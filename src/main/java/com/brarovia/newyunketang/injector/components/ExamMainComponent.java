/*
 * Dagger component that injects both ExamActivity2 and ExamFragment from one ExamModule view plus
 * the ApiService exposed by NetComponent.
 */
package com.brarovia.newyunketang.injector.components;

import com.brarovia.newyunketang.injector.modules.ExamModule;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2;
import com.brarovia.newyunketang.view.home.fragment.ExamFragment;

import dagger.Component;

@Component(dependencies = NetComponent.class, modules = {ExamModule.class})
public interface ExamMainComponent {
    void inject(ExamActivity2 activity);
    void inject(ExamFragment fragment);
}
