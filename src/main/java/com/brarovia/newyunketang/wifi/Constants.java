/*
 * Two absolute paths, computed once when the class first loads. YKTApplication.getInstance() must
 * already return the application by then, or loading the class fails.
 */
package com.brarovia.newyunketang.wifi;

import com.brarovia.newyunketang.YKTApplication;

import java.io.File;

/**
 * Where the app keeps downloaded videos and its network cache (images, online video).
 */
public class Constants {
    /**
     * Only the path is built here; nothing creates the folder.
     */
    public static final String DOWNLOAD_DIR = new File(YKTApplication.getInstance().getFilesDir(), "download").getAbsolutePath();
    public static final String CACHE_DIR = YKTApplication.getInstance().getCacheDir().getAbsolutePath();
}
