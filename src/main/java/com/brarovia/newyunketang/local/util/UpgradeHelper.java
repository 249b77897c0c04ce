/*
 * Opens the app database through greenDAO's helper and keeps one session in a static field that
 * the whole app reads. initSession must run before getDaoSession, which returns null until then. A
 * schema upgrade only adds tables that are missing. Tables that already exist, and their rows,
 * stay as they are.
 */
package com.brarovia.newyunketang.local.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brarovia.newyunketang.local.table.DaoMaster;
import com.brarovia.newyunketang.local.table.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app database and keeps the one DaoSession the app uses; an upgrade keeps the data.
 */
public class UpgradeHelper extends DaoMaster.OpenHelper {

    private static DaoSession daoSession;

    public UpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Each call replaces the shared session with a new one on the writable database.
     */
    public void initSession() {
        daoSession = new DaoMaster(getWritableDb()).newSession();
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by creating missing tables");
        // The true flag asks only for tables that do not exist yet.
        DaoMaster.createAllTables(db, true);
    }
}
