/*
 * Reads and clears the offline session's user id in shared preferences through one shared
 * instance.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The offline session: a user who signed in without the network; kept under SP_OUTLINE_LOGIN.
 */
public class OutLineLoginUtils {
    private static final String SP = "com.brarovia.newyunketang.SP_OUTLINE_LOGIN";
    private static final String KEY_UID = "uid";
    private static final OutLineLoginUtils INSTANCE = new OutLineLoginUtils();
    /**
     * Application context from init; sp() needs it set.
     */
    private Context context;

    public static OutLineLoginUtils getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE);
    }

    public boolean isLogin() {
        // A missing key reads as 0, so no stored uid means not signed in; any uid above 0 counts.
        return sp().getLong(KEY_UID, 0) > 0;
    }

    public void logout() {
        // commit writes synchronously, so isLogin is false as soon as this returns.
        sp().edit().remove(KEY_UID).commit();
    }
}
