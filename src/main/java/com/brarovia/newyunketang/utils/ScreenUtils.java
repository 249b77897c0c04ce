/*
 * Reads screen width and density from the system display metrics, with no context needed.
 */
package com.brarovia.newyunketang.utils;

import android.content.res.Resources;

public class ScreenUtils {
    public static int getScreenWidth() {
        // Resources.getSystem ignores the app's own configuration, so it gives the system's
        // display values.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
