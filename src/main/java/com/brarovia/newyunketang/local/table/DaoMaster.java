/*
 * Central registry for the greenDAO schema at version 30: it names every DAO, both those in this
 * package and those in other packages, and creates or drops all their tables together. The
 * constructor registers each DAO class so that sessions can build DAOs from daoConfigMap, and
 * newSession returns a DaoSession over the same database. OpenHelper creates every table when a
 * database is first created. DevOpenHelper handles a version change by dropping all tables and
 * recreating them, which discards stored rows. An entity must appear in the create, drop and
 * register lists to be usable and managed.
 */
package com.brarovia.newyunketang.local.table;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarovia.newyunketang.model.dto.BaseLessonInfoDao;
import com.brarovia.video.ConfigDao;
import com.brarovia.video.dto.DownloadDtoDao;
import com.brarovia.video.dto.LocalLessonDtoDao;
import com.brarovia.video.dto.LocalVideoDtoDao;
import com.brarovia.video.dto.OnlineVideoPlayStateDtoDao;
import com.brarovia.video.dto.VideoKeyDtoDao;
import com.brarovia.video.dto.ViewLessonDtoDao;
import com.brarovia.video.dto.WaterDtoDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 30): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given to both the open helper and the base class. Opening a file stored at an older version,
     * such as 29, triggers onUpgrade, which in DevOpenHelper wipes every table.
     */
    public static final int SCHEMA_VERSION = 30;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Creates tables in list order. With false, a table that already exists makes its CREATE
        // fail.
        VideoInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        HighCustomInfoDao.createTable(db, ifNotExists);
        AboutSchoolInfoDao.createTable(db, ifNotExists);
        VIPDetailInfoDao.createTable(db, ifNotExists);
        SearchHistoryInfoDao.createTable(db, ifNotExists);
        BaseLessonInfoDao.createTable(db, ifNotExists);
        LocalLessonDtoDao.createTable(db, ifNotExists);
        LocalVideoDtoDao.createTable(db, ifNotExists);
        ViewLessonDtoDao.createTable(db, ifNotExists);
        OnlineVideoPlayStateDtoDao.createTable(db, ifNotExists);
        WaterDtoDao.createTable(db, ifNotExists);
        DownloadDtoDao.createTable(db, ifNotExists);
        VideoKeyDtoDao.createTable(db, ifNotExists);
        ConfigDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With true, tables that are already missing are ignored; DevOpenHelper passes true.
        VideoInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        HighCustomInfoDao.dropTable(db, ifExists);
        AboutSchoolInfoDao.dropTable(db, ifExists);
        VIPDetailInfoDao.dropTable(db, ifExists);
        SearchHistoryInfoDao.dropTable(db, ifExists);
        BaseLessonInfoDao.dropTable(db, ifExists);
        LocalLessonDtoDao.dropTable(db, ifExists);
        LocalVideoDtoDao.dropTable(db, ifExists);
        ViewLessonDtoDao.dropTable(db, ifExists);
        OnlineVideoPlayStateDtoDao.dropTable(db, ifExists);
        WaterDtoDao.dropTable(db, ifExists);
        DownloadDtoDao.dropTable(db, ifExists);
        VideoKeyDtoDao.dropTable(db, ifExists);
        ConfigDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Goes through DevOpenHelper, so opening a file whose schema version differs drops and
        // recreates every table.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw android database in greenDAO's Database abstraction.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass adds a config for that DAO to daoConfigMap. A DAO missing from
        // this list is not available from sessions.
        super(db, SCHEMA_VERSION);
        registerDaoClass(VideoInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(HighCustomInfoDao.class);
        registerDaoClass(AboutSchoolInfoDao.class);
        registerDaoClass(VIPDetailInfoDao.class);
        registerDaoClass(SearchHistoryInfoDao.class);
        registerDaoClass(BaseLessonInfoDao.class);
        registerDaoClass(LocalLessonDtoDao.class);
        registerDaoClass(LocalVideoDtoDao.class);
        registerDaoClass(ViewLessonDtoDao.class);
        registerDaoClass(OnlineVideoPlayStateDtoDao.class);
        registerDaoClass(WaterDtoDao.class);
        registerDaoClass(DownloadDtoDao.class);
        registerDaoClass(VideoKeyDtoDao.class);
        registerDaoClass(ConfigDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches entities by key, so loading the same key twice in one session
        // returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // The caller chooses the identity scope, for example one that turns off entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Uses the default cursor factory. The helper compares SCHEMA_VERSION with the file's
         * stored version.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument constructor, but with a custom CursorFactory for the cursors it
         * creates.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new database, so no table can exist
            // yet.
            createAllTables(db, false);
        }
    }

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Ignores the actual old and new versions: any change drops every table, with true so
            // that missing tables do not fail, and then onCreate rebuilds them empty.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
