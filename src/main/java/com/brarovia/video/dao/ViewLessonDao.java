/*
 * Singleton that reads the ViewLessonDto history through the current session's ViewLessonDtoDao.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.video.dto.ViewLessonDto;
import com.brarovia.video.dto.ViewLessonDtoDao;

import java.util.List;

public class ViewLessonDao {

    private static final ViewLessonDao instance = new ViewLessonDao();

    public static ViewLessonDao getInstance() {
        return instance;
    }

    /** The viewed lessons, newest first. */
    public List<ViewLessonDto> loadViewLesson() {
        // Sorts by VIEW_TIME descending, so the row with the largest viewTime comes first. An
        // empty table gives an empty list.
        return UpgradeHelper.getDaoSession().getViewLessonDtoDao().queryBuilder()
                .orderDesc(ViewLessonDtoDao.Properties.ViewTime).list();
    }
}
