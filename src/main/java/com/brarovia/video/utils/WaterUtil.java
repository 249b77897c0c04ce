/*
 * Keeps one process-wide instance whose init stores the application context taken from the given
 * one, so passing in an Activity does not hold on to that Activity.
 */
package com.brarovia.video.utils;

import android.content.Context;

/**
 * Holds the application context for the video watermark.
 */
public class WaterUtil {
    private static final WaterUtil INSTANCE = new WaterUtil();
    private Context context;

    public static WaterUtil get() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
