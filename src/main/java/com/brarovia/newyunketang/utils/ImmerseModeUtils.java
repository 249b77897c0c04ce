/*
 * Sets up the status bar on screens drawn under it: a transparent bar, dark or light icons, and
 * top padding so content clears the bar.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Draws screens under a transparent status bar; dark mode means dark status bar icons.
 */
public class ImmerseModeUtils {
    public static void openImmerseStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // Transparent only; the content shows through because of the layout flags below.
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces all UI flags, so a dark mode set earlier is cleared and must be set again after
        // this call.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void openStatusBarDarkMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs the flag in, keeping the layout flags; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws the
        // icons dark for a light background.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void openStatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Clears only the light status bar flag, so the icons turn light again and the other flags
        // stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Pads the view's top by the status bar height, so its content is not drawn under the bar.
     */
    public static void fitsStatusBarPadding(Activity activity, View view) {
        if (activity == null || view == null) return;
        // Looks up the platform's status bar height; an id of 0 means not found and adds no
        // padding.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        // Adds to the existing top padding, so calling it twice on one view pads twice.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }
}
