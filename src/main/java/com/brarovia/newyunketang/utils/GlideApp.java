/*
 * Gives the Glide request manager for a context through one static method.
 */
package com.brarovia.newyunketang.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide as the generated API of an AppGlideModule would give it.
 */
public final class GlideApp {
    /**
     * Private constructor: only the static method is used, and no instances are made.
     */
    private GlideApp() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
