/*
 * Eagerly created singleton that lists and deletes stored LocalLessonDto rows. Every call looks up
 * a LocalLessonDtoDao from the session UpgradeHelper returns, so no DAO is kept between calls.
 */
package com.brarovia.video.dao;

import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalLessonDtoDao;

import java.util.List;

public class LocalLessonDao {

    private static final LocalLessonDao instance = new LocalLessonDao();

    public static LocalLessonDao getInstance() {
        return instance;
    }

    private LocalLessonDtoDao dao() {
        return UpgradeHelper.getDaoSession().getLocalLessonDtoDao();
    }

    public List<LocalLessonDto> findAll() {
        return dao().loadAll();
    }

    public void delete(LocalLessonDto dto) {
        dao().delete(dto);
    }

    /**
     * Removes every lesson row. LocalVideoDto rows whose lessonId pointed at those lessons stay in
     * their own table.
     */
    public void deleteAll() {
        dao().deleteAll();
    }
}
