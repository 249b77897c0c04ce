/*
 * Gives a device id string, preferring the system's ANDROID_ID over the install id.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class AndroidUtil {
    /**
     * ANDROID_ID, or the install id where the system gives none.
     */
    public static String getDeviceId(Context context) {
        // A null context skips the system lookup, so the install id is used; that id is null until
        // ParamHelper.init has run.
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? ParamHelper.getId() : id;
    }
}
