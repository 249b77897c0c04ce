/*
 * Holds shared keys and process-wide settings in static fields. The SP_, EXTRA_ and ACTION_ names
 * are string keys, while the non-final fields are mutable state that any class can read or write;
 * for example, BaseActivity.resetRipping reads OPEN_RIPPING to decide on FLAG_SECURE.
 */
package com.brarovia.newyunketang;

public class CSDConstant {
    /**
     * Every key is prefixed with the package name, which keeps it apart from keys other code
     * stores under plain names; e.g. SP_HOST becomes "com.brarovia.newyunketang.SP_HOST".
     */
    private static final String BASE_CONSTANT = "com.brarovia.newyunketang.";

    //全局Share Key
    public static final String SP_HOST = BASE_CONSTANT + "SP_HOST";
    public static final String SP_HOST_PRE = BASE_CONSTANT + "SP_HOST_PRE";


    //用户协议地址  const
    public static final String URL_USER_PROTOCOL = "http://www.provider.example/serviceTerm.html";
    public static final String SP_SHOWED_NOTICE_TIME = BASE_CONSTANT + "SP_SHOWED_NOTICE_TIME";
    public static final String SP_AUTO_IMPORT_VIDEO = BASE_CONSTANT + "SP_AUTO_IMPORT_VIDEO";
    public static final String SP_APP_DOWNLOAD_ID = BASE_CONSTANT + "SP_APP_DOWNLOAD_ID";
    public static final String SP_NAME_NO_WIFI = BASE_CONSTANT + "SP_NAME_NO_WIFI";
    public static final String SP_AUTH_CODE = BASE_CONSTANT + "SP_AUTH_CODE";
    public static final String SP_SAVE_AUTH_TIME = BASE_CONSTANT + "SP_SAVE_AUTH_TIME";
    public static final String SP_CHECK_VERSION = BASE_CONSTANT + "SP_CHECK_VERSION";
    public static final String CACHE_NO_URL = BASE_CONSTANT + "CACHE_NO_URL";
    public static final String ACTION_REFRESH_LOCAL_VIDEOS = BASE_CONSTANT + "ACTION_REFRESH_LOCAL_VIDEOS";
    public static final String SP_ENABLE_3G_WATCH_ONLINE = BASE_CONSTANT + "SP_ENABLE_3G_WATCH_ONLINE";
    public static final String SP_ENABLE_3G_DOWNLOAD = BASE_CONSTANT + "SP_ENABLE_3G_DOWNLOAD";
    /**
     * Never initialised here, so it reads 0 until some code assigns it.
     */
    public static int SCREENSHOTENABLE;
    /**
     * 直播间人数
     */
    public static int onLineNum = 0;
    /**
     * the schoolId extra for intent
     */
    public final static String EXTRA_SCHOOL_ID = BASE_CONSTANT + "EXTRA_SCHOOL_ID";
    public final static String EXTRA_SKIP_ID = BASE_CONSTANT + "EXTRA_SKIP_ID";
    public final static String ACTION_SKIP_ID = BASE_CONSTANT + "ACTION_SKIP_ID";

    /**
     * 直播默认摄像头前置
     */
    public static boolean mCamearIsPre = true;
    // 是否开启美颜状态
    public static boolean mIsOpenBeauty = false;
    /**
     * These live-room toggles are static, so a value set from one screen persists for the rest of
     * the process until it is reassigned.
     */
    public static boolean mIsOpenMicrophon = true;
    public static boolean mIsOpenCamera = true;
    public static String mLiveNoticeString = "公告";
    public static String mLiveNoticeUrl = "";

    /**
     * 录屏设置，为"1"时禁止录屏和截屏
     */
    public static String OPEN_RIPPING = "1";
}
