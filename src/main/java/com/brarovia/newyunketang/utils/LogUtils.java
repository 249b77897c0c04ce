/*
 * Writes log lines under one tag, joining several strings into one message.
 */
package com.brarovia.newyunketang.utils;

import android.text.TextUtils;
import android.util.Log;

import com.brarovia.newyunketang.BuildConfig;

/**
 * Log lines tagged "YKT"; several messages are joined by a space. Debug lines only in debug builds.
 */
public class LogUtils {
    private static final String TAG = "YKT";

    public static void d(String... msg) {
        // Skipped in release builds; for example d("load", "ok") logs "load ok".
        if (BuildConfig.DEBUG) Log.d(TAG, TextUtils.join(" ", msg));
    }

    public static void i(String... msg) {
        // Info lines are written in every build type.
        Log.i(TAG, TextUtils.join(" ", msg));
    }
}
