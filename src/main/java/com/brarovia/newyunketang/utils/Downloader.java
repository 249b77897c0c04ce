/*
 * Queues an apk download with the system DownloadManager and stores the download id in shared
 * preferences.
 */
package com.brarovia.newyunketang.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.brarovia.newyunketang.CSDConstant;

/**
 * Update downloads through the system DownloadManager; the id is kept where SetActivity reads it.
 */
public class Downloader {
    public static long downLoadApk(Context context, String url, String version) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(version);
        // The file goes to the app's external Downloads directory, named "update_" + version +
        // ".apk", so each version has its own file name.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update_" + version + ".apk");
        // The notification stays visible while running and after the download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = manager.enqueue(request);
        // The same constant names both the preferences file and the key; commit writes
        // synchronously, so the id is stored before it is returned, and a later download
        // overwrites it.
        context.getSharedPreferences(CSDConstant.SP_APP_DOWNLOAD_ID, Context.MODE_PRIVATE)
                .edit().putLong(CSDConstant.SP_APP_DOWNLOAD_ID, id).commit();
        return id;
    }
}
