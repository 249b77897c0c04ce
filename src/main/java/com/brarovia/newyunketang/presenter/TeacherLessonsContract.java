/*
 * Declares the exchange for loading one page of a teacher's lessons of a given type; each
 * callback, including error, carries the refresh flag.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.TeacherLessonEntity;

public interface TeacherLessonsContract {
    interface View {
        void showTeacherLessons(TeacherLessonEntity teacherLessonEntity, boolean isRefresh);
        void loadTeacherLessonsError(boolean isRefresh);
        void loadTeacherLessonsComplete(boolean isRefresh);
    }

    interface Presenter {
        void loadTeacherLessons(int teacherId, String lessonType, int page, boolean isRefresh);
    }
}
