/*
 * Gives StudyActivity its VideoPresenter and LessonInfoPresenter by writing each field directly.
 * The two setters are separate, so either can run alone, and neither checks for null.
 */
package com.brarovia.newyunketang.view.manage.activity;

import com.brarovia.newyunketang.presenter.LessonInfoPresenter;
import com.brarovia.newyunketang.presenter.VideoPresenter;

/**
 * Sets the @Inject fields of StudyActivity.
 */
public final class StudyActivity_MembersInjector {
  public static void injectVideoPresenter(StudyActivity instance, VideoPresenter videoPresenter) {
    instance.videoPresenter = videoPresenter;
  }

  public static void injectLessonInfoPresenter(StudyActivity instance, LessonInfoPresenter lessonInfoPresenter) {
    instance.lessonInfoPresenter = lessonInfoPresenter;
  }
}
