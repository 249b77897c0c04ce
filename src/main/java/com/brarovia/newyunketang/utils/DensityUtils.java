/*
 * Converts dp and sp sizes to whole pixels with the display metrics taken at init.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class DensityUtils {
    /**
     * Null until init runs; both conversions need it set.
     */
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Rounds to the nearest pixel; for example 16dp at density 2.75 is 44px.
        return Math.round(dp * metrics.density);
    }

    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale, so sp sizes grow with it while dp sizes do
        // not.
        return Math.round(sp * metrics.scaledDensity);
    }
}
