/*
 * Sets up the process once when it starts. A static block registers the default pull-to-refresh
 * header, attachBaseContext installs MultiDex, and onCreate publishes the instance before
 * starting, in a fixed order, crash reporting, the local database, networking, the helpers, the
 * download engine, the X5 web core, sharing and the user manager. It also keeps a process-wide
 * list of live activities, which BaseActivity fills and empties, and holds WeChat login fields for
 * other code to read.
 */
package com.brarovia.newyunketang;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.util.ALog;
import com.brarovia.newyunketang.local.table.UserInfo;
import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.newyunketang.utils.DensityUtils;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.HostUtil;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ParamHelper;
import com.brarovia.newyunketang.utils.ShareSDKUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.utils.Utils;
import com.brarovia.newyunketang.widget.CustomRefreshHeader;
import com.brarovia.video.utils.WaterUtil;
import com.brarovia.wx.WxLoginResponseEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.smtt.sdk.QbSdk;

import java.util.ArrayList;

public class YKTApplication extends MultiDexApplication {
    private static final String DB_NAME = "csd-db";

    /**
     * Holds strong references to each activity from its onCreate until its onDestroy. The getter
     * returns this list itself, so callers see the live contents and can change them.
     */
    private static final ArrayList<Activity> activityStack = new ArrayList<>();

    public static ArrayList<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Set at the start of onCreate; until then getInstance returns null.
     */
    protected static YKTApplication mInstance = null;

    public static YKTApplication getInstance() {
        return mInstance;
    }

    static {
        //设置刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Registered when the class loads, so every SmartRefreshLayout built later gets this
            // header.
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // For example, a 60 dp header can be dragged down to 78 dp.
                layout.setHeaderMaxDragRate(1.3f);//最大显示下拉高度/Header标准高度
                layout.setHeaderTriggerRate(0.5f);//触发刷新距离 With Header Rate 与headrMaxDragRate 比
                return new CustomRefreshHeader(context);
            }
        });

    }

    private IWXAPI mWxApi;

    public IWXAPI getWxApi() {
        return mWxApi;
    }

    public WxLoginResponseEvent wx_response_event;
    /**
     * Starts false, and nothing in this class changes it.
     */
    public boolean isWxLoginResponse = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any init call so that code run from the helpers below can already reach
        // getInstance.
        mInstance = this;
        // 初始化腾讯Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Crash reporting starts first so that failures in the later init steps can be reported;
        // with DEBUG false, the device is marked as a non-development one.
        CrashReport.setIsDevelopmentDevice(getApplicationContext(), BuildConfig.DEBUG);

        Context context = getApplicationContext();
        _initDatabase();
        Utils.init(context);
        //初始化网络数据请求
        NetComponentHelper.initNet();
        //用户相关
        HeaderUtil.init(context);

        DensityUtils.init(context);
        WaterUtil.get().init(context);
        OutLineLoginUtils.getInstance().init(context);
        HostUtil.getInstance().init(context);
        ParamHelper.init(context);

        initAria();

        initX5Webview();
        try {
            // Crash reports are tagged with the login name, or with the user name when the login
            // is empty. The try keeps a failure here from stopping the rest of onCreate.
            if (UserManager.getInstance().isLogin()) {
                UserInfo loginUser = UserManager.getInstance().getLoginUser();
                CrashReport.setUserId(TextUtils.isEmpty(loginUser.getLogin()) ? loginUser.getUname() : loginUser.getLogin());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化分享
        ShareSDKUtil.Companion.initShareSDK(this);

        //init UserManager
        UserManager.getInstance().init(getApplicationContext());
    }

    private void initX5Webview() {
        QbSdk.initX5Environment(getApplicationContext(),
                new QbSdk.PreInitCallback() {

                    @Override
                    public void onViewInitFinished(boolean x5CoreLoaded) {
                        //x5內核初始化完成回调为true
                        //x5内核初始化失败回调为false
                    }

                    @Override
                    public void onCoreInitFinished() {
                        LogUtils.d("x5WebView 初始化成功");
                    }
                });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so classes from secondary dex files can load
        // during the init steps there.
        MultiDex.install(this);
    }

    private void initAria() {
        // Download tasks run one at a time, each split over 3 threads, and task events are not
        // sent as broadcasts.
        Aria.get(this)
                .getAppConfig()
                .setLogLevel(ALog.LOG_LEVEL_INFO)
                .setUseBroadcast(false);

        Aria.get(this)
                .getDownloadConfig()
                .setThreadNum(3)
                .setMaxTaskNum(1);
    }


    private void _initDatabase() {
        // Opens the database named by DB_NAME through UpgradeHelper, with no cursor factory.
        UpgradeHelper helper = new UpgradeHelper(getApplicationContext(), DB_NAME, null);
        helper.initSession();
    }

}
