/*
 * Opens the system installer for an apk file and waits for its result in the calling activity.
 */
package com.brarovia.newyunketang.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class AppUtils {
    /**
     * Hands the apk to the system installer through this app's FileProvider.
     */
    public static void installApp(Activity activity, String filePath, int requestCode) {
        // The authority must match a FileProvider declared as package name plus ".fileprovider";
        // getUriForFile throws IllegalArgumentException for a file outside that provider's paths.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(filePath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Without this grant the installer cannot read the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The outcome comes back to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
