/*
 * Exercises the app's greenDAO database through the session from UpgradeHelper. It checks the
 * table count and round trips of a HighCustomInfo whose nested fields go through converters. It
 * also checks the filtering and ordering of the video and lesson helper DAOs, the converters on
 * their own, and an upgrade that must keep existing rows while recreating a dropped table.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brarovia.newyunketang.local.convert.BottomNavConverter;
import com.brarovia.newyunketang.local.convert.CategoryNavigationConverter;
import com.brarovia.newyunketang.local.convert.DisplaySettingConverter;
import com.brarovia.newyunketang.local.dao.HighCustomDao;
import com.brarovia.newyunketang.local.table.DaoSession;
import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dao.ViewLessonDao;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.video.dto.ViewLessonDto;
import com.google.gson.Gson;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;

public class DatabaseTest extends AppCase {

    @Test
    public void tablesExistAndRowsRoundTrip() {
        DaoSession session = UpgradeHelper.getDaoSession();
        // Tables whose names start with android or sqlite belong to the platform or to SQLite
        // itself, so only the app's own tables are counted.
        Cursor c = session.getDatabase().rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name NOT LIKE 'android%' AND name NOT LIKE 'sqlite%'", null);
        c.moveToFirst();
        assertEquals(15, c.getInt(0));
        c.close();

        HighCustomInfo info = new Gson().fromJson("{\"schoolId\":7,\"displaysettings\":{\"isShowCategoryNav\":1},"
                + "\"categoryNavigation\":[{\"column\":3,\"navName\":\"题库\",\"linkContent\":\"http://a\"}],"
                + "\"bottom_nav\":[{\"id\":4,\"name\":\"考试\",\"link\":\"http://b\"}],\"bottom_text\":\"t\"}", HighCustomInfo.class);
        HighCustomDao.getInstance().insert(info);
        // The second insert of the same info must not add a row, as the count of 1 below checks.
        HighCustomDao.getInstance().insert(info);
        // Clearing the session's identity scope forces the lookup to read the row from disk, so
        // the nested values really pass through the converters.
        session.clear();
        HighCustomInfo back = HighCustomDao.getInstance().findHighCustomBySchoolId(7);
        assertEquals(1, back.getDisplaysettings().getIsShowCategoryNav());
        assertEquals("题库", back.getCategoryNavigation().get(0).getNavName());
        assertEquals(3, (int) back.getCategoryNavigation().get(0).getColumn());
        assertEquals(4, (int) back.getBottom_nav().get(0).getId());
        assertEquals("t", back.getBottom_text());
        assertEquals(1, session.getHighCustomInfoDao().count());

        session.getLocalVideoDtoDao().insert(new LocalVideoDto(null, "/a.mp4", null, true));
        session.getLocalVideoDtoDao().insert(new LocalVideoDto(null, "/b.mp4", null, false));
        // Of the two videos, findAllImport returns only the one built with true.
        assertEquals("/a.mp4", LocalVideoDao.getInstence().findAllImport().get(0).getPath());
        assertEquals(1, LocalVideoDao.getInstence().findAllImport().size());
        session.getViewLessonDtoDao().insert(new ViewLessonDto(null, 101, 1000));
        session.getViewLessonDtoDao().insert(new ViewLessonDto(null, 102, 2000));
        // loadViewLesson returns the lesson with the later viewTime first, lesson 102 at 2000.
        assertEquals(102, ViewLessonDao.getInstance().loadViewLesson().get(0).getLessonId());
    }

    @Test
    public void convertersRoundTripAndNullStaysNull() {
        HighCustomInfo info = new Gson().fromJson("{\"displaysettings\":{\"isShowCategoryNav\":0},\"categoryNavigation\":[{\"column\":9}],"
                + "\"bottom_nav\":[{\"id\":5,\"name\":\"问答\"}]}", HighCustomInfo.class);
        DisplaySettingConverter display = new DisplaySettingConverter();
        CategoryNavigationConverter category = new CategoryNavigationConverter();
        BottomNavConverter bottom = new BottomNavConverter();
        assertEquals(0, display.convertToEntityProperty(display.convertToDatabaseValue(info.getDisplaysettings())).getIsShowCategoryNav());
        assertEquals(9, (int) category.convertToEntityProperty(category.convertToDatabaseValue(info.getCategoryNavigation())).get(0).getColumn());
        assertEquals("问答", bottom.convertToEntityProperty(bottom.convertToDatabaseValue(info.getBottom_nav())).get(0).getName());
        // A null list is stored as the text null, not as SQL NULL.
        assertEquals("null", category.convertToDatabaseValue(null));
    }

    @Test
    public void upgradeKeepsRowsAndAddsMissingTables() {
        SQLiteDatabase db = ((StandardDatabase) UpgradeHelper.getDaoSession().getDatabase()).getSQLiteDatabase();
        db.execSQL("INSERT INTO USER_INFO (_id, LOGIN, ABOUT_SCHOOL_ID, WECHAT_LOGIN) VALUES (5, 'kept', 0, 0)");
        // Dropping this table imitates an older database that lacks it; the upgrade must create it
        // again, so count() below runs on an empty table instead of failing.
        db.execSQL("DROP TABLE VIDEO_KEY_DTO");
        // Runs the 29 to 30 upgrade on the live database; afterwards the USER_INFO row inserted
        // above must still load by id 5.
        new UpgradeHelper(app, "csd-db", null).onUpgrade(UpgradeHelper.getDaoSession().getDatabase(), 29, 30);
        assertEquals("kept", UpgradeHelper.getDaoSession().getUserInfoDao().load(5L).getLogin());
        assertTrue(UpgradeHelper.getDaoSession().getVideoKeyDtoDao().count() == 0);
    }
}
