/*
 * Stores the Application behind the Context given to init, so getApp works without a Context;
 * getApp returns null before init.
 */
package com.brarovia.newyunketang.utils;

import android.app.Application;
import android.content.Context;

public class Utils {
    private static Application app;

    public static void init(Context context) {
        app = (Application) context.getApplicationContext();
    }

    public static Application getApp() {
        return app;
    }
}
