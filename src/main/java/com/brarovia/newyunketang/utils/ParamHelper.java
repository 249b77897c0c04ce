/*
 * Makes the install id once and keeps it in shared preferences, so later starts read the same
 * value.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install id sent with every request as "update"; made once and kept on the device.
 */
public class ParamHelper {
    private static final String SP = "com.brarovia.newyunketang.SP_PARAM";
    private static String id;

    public static void init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP, Context.MODE_PRIVATE);
        id = sp.getString("id", null);
        if (id == null) {
            // A random UUID without its dashes, 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // apply writes in the background; the id is already set in memory, so getId works at
            // once.
            sp.edit().putString("id", id).apply();
        }
    }

    public static String getId() {
        // Null until init runs.
        return id;
    }
}
