/*
 * Single shared facade over greenDAO's HighCustomInfoDao, keyed by school id: saving replaces any
 * existing row and lookup loads by primary key. The DAO is fetched from UpgradeHelper's session on
 * each call rather than held.
 */
package com.brarovia.newyunketang.local.dao;

import com.brarovia.newyunketang.local.table.HighCustomInfo;
import com.brarovia.newyunketang.local.table.HighCustomInfoDao;
import com.brarovia.newyunketang.local.util.UpgradeHelper;

public class HighCustomDao {

    private static final HighCustomDao instance = new HighCustomDao();

    public static HighCustomDao getInstance() {
        return instance;
    }

    private HighCustomInfoDao dao() {
        return UpgradeHelper.getDaoSession().getHighCustomInfoDao();
    }

    /** Stores the school's custom settings, replacing the row of the same school. */
    public void insert(HighCustomInfo info) {
        dao().insertOrReplace(info);
    }

    public HighCustomInfo findHighCustomBySchoolId(int schoolId) {
        // The int id widens to the long key, and load returns null when no row has that id.
        return dao().load((long) schoolId);
    }
}
