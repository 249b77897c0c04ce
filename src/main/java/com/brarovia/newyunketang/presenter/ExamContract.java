/*
 * Pairs a view that shows the exam reply with the presenter that loads it.
 */
package com.brarovia.newyunketang.presenter;

import com.brarovia.newyunketang.model.entity.ExamEntity;

public interface ExamContract {
    interface View {
        void showLoadExam(ExamEntity examEntity);
        void loadExamComplete();
    }

    interface Presenter {
        void loadExam();
    }
}
