/*
 * Shows short toasts through one shared instance, doing nothing when the context is null.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static final ToastUtil TOAST_UTIL = new ToastUtil();

    public static ToastUtil getToast() {
        return TOAST_UTIL;
    }

    /**
     * A null context (a detached fragment) shows nothing.
     */
    public void show(Context context, CharSequence msg) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public void show(Context context, int resId) {
        // The string is looked up only when context is non-null, since getString needs it.
        if (context != null) show(context, context.getString(resId));
    }
}
