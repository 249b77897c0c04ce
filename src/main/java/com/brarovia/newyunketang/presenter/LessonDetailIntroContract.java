/*
 * Declares the exchange for a lesson's detail intro: the presenter takes a lesson type and the
 * lesson's base info, and the view gets the intro with that same info.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.enums.LessonType;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.model.entity.LessonDetailIntroEntity;

public interface LessonDetailIntroContract {
    interface View {
        void showLoadLessonDetailIntro(LessonDetailIntroEntity entity, BaseLessonInfo info);
        void loadLessonDetailIntroComplete();
    }

    interface Presenter {
        void loadLessonDetailIntro(LessonType lessonType, BaseLessonInfo info);
    }
}
