/*
 * Keeps the app's version and builds the User-Agent strings for the API and for web views; init
 * must run first.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.WebSettings;

/**
 * The app's version and the User-Agent strings sent to the server and to web pages.
 */
public class HeaderUtil {
    private static int versionCode;
    private static String versionName = "";
    /**
     * The application context, held so the static field does not keep an activity alive.
     */
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static int getVersionCode() {
        return versionCode;
    }

    public static String getUserAgent() {
        // Built each time from the version name, the Android release and the device model, in the
        // form YKTAndroid/name (Android release; model).
        return "YKTAndroid/" + versionName + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    public static String getWebUserAgent() {
        // Needs the context from init; the app's agent is appended after the web view default with
        // one space.
        return WebSettings.getDefaultUserAgent(context) + " " + getUserAgent();
    }
}
