/*
 * Reads the server host saved in shared preferences through one shared instance.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brarovia.newyunketang.CSDConstant;

/**
 * The server host ("name" or "name:port") kept under SP_HOST; without one the default host is used.
 */
public class HostUtil {
    private static final HostUtil INSTANCE = new HostUtil();
    private Context context;

    public static HostUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context so the static instance does not hold an activity; init
        // must run before getHost.
        this.context = context.getApplicationContext();
    }

    private SharedPreferences sp() {
        return context.getSharedPreferences(CSDConstant.SP_HOST, Context.MODE_PRIVATE);
    }

    public boolean hasHost() {
        return !TextUtils.isEmpty(getHost());
    }

    public String getHost() {
        // An unset host reads as "", so hasHost is false until a host is saved.
        return sp().getString(CSDConstant.SP_HOST, "");
    }
}
