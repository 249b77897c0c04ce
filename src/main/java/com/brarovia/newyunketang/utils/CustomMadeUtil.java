/*
 * Reads the per-build switches that fix the school, WeChat login and social sharing.
 */
package com.brarovia.newyunketang.utils;

import com.brarovia.newyunketang.BuildConfig;

/**
 * A custom-made build belongs to one school (BuildConfig.agencyId).
 */
public class CustomMadeUtil {
    public static boolean isCustomMade() {
        // An agencyId of 0 or less means the build is not custom-made.
        return BuildConfig.agencyId > 0;
    }

    public static boolean wechatLoginEnable() {
        return BuildConfig.wechatLoginEnable;
    }

    public static boolean socialShareEnable() {
        return BuildConfig.socialShareEnable;
    }
}
