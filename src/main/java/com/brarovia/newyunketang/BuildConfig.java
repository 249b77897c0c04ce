package com.brarovia.newyunketang;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brarovia.newyunketang.xiaoxiaoribenyu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaoxiaoriyu";
  public static final int VERSION_CODE = 226;
  public static final String VERSION_NAME = "4.3.9.5";
  public static final boolean DEBUG_MODE = false;
  public static final String host = "school.example";
  public static final String privacyPolicyLink = "https://portal.provider.example/news/detail/1216";
  public static final String userProfileLink = "https://portal.provider.example/news/detail/1215";
  public static final boolean customTitleEnable = true;
  public static final String customTitle = "示例学堂";
  public static final int supportedMinEncryptVersion = 2;
  public static final int supportedMaxEncryptVersion = 4;
  public static final int agencyId = 2149;
  public static final boolean socialShareEnable = false;
  public static final String wechatAppId = "";
  public static final String qqAppId = "";
  public static final String qqAppSecret = "";
  public static final String sinaAppId = "";
  public static final String sinaAppSecret = "";
  public static final boolean wechatLoginEnable = false;
}
