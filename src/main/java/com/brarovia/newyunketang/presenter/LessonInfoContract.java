/*
 * Declares the exchange for loading one lesson's info by its integer id, with a result callback
 * and a completion callback.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.LessonInfoEntity;

public interface LessonInfoContract {
    interface View {
        void showLoadLessonInfo(LessonInfoEntity lessonInfoEntity);
        void loadLessonInfoComplete();
    }

    interface Presenter {
        void loadLessonInfo(int lessonId);
    }
}
