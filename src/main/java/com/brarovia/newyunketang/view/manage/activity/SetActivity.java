/*
 * Settings screen that does five jobs: it shows and saves two mobile-network switches, shows and
 * clears the cache folder size, clears imported local videos, opens other screens, and runs an app
 * update. The update path starts when the check-version tap reaches the injected presenter, whose
 * answer comes back in showCheckVersion. The update dialog then starts a download, and
 * downloadReceiver compares the finished id with the one read from SP_APP_DOWNLOAD_ID. From there
 * checkInstallPermission either goes straight to installUpdate or detours through the system
 * settings screen and back through onActivityResult. School permissions arrive separately in
 * showLoadSchoolAuth and decide whether the change-password entry opens. The receiver is
 * registered in initViews and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.brarovia.newyunketang.view.manage.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brarovia.newyunketang.CSDConstant;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.base.BaseActivity;
import com.brarovia.newyunketang.injector.components.DaggerSetComponent;
import com.brarovia.newyunketang.injector.modules.CheckVersionModule;
import com.brarovia.newyunketang.injector.modules.SchoolAuthModule;
import com.brarovia.newyunketang.model.dto.SchoolAuthInfo;
import com.brarovia.newyunketang.model.entity.SchoolAuthEntity;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.presenter.CheckVersionContract;
import com.brarovia.newyunketang.presenter.CheckVersionPresenter;
import com.brarovia.newyunketang.presenter.SchoolAuthContract;
import com.brarovia.newyunketang.presenter.SchoolAuthPresenter;
import com.brarovia.newyunketang.utils.AppUtils;
import com.brarovia.newyunketang.utils.CustomMadeUtil;
import com.brarovia.newyunketang.utils.Downloader;
import com.brarovia.newyunketang.utils.HeaderUtil;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.NetComponentHelper;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.brarovia.newyunketang.utils.UriToPathUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.user.login.activity.EnterSchoolActivity;
import com.brarovia.newyunketang.widget.dialog.MultiChoiceDialog;
import com.brarovia.newyunketang.widget.dialog.UpdateDialog;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.brarovia.xtchat.TestXCClientActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * 设置界面
 */
public class SetActivity extends BaseActivity implements CheckVersionContract.View, SchoolAuthContract.View {

    /**
     * Filled by the component built in initInjector; its version answer comes back through
     * showCheckVersion because the module is given this activity as its view.
     */
    @Inject
    CheckVersionPresenter checkVersionPresenter;
    /**
     * Loads the school's permissions; the result lands in showLoadSchoolAuth and is kept in
     * schoolAuth.
     */
    @Inject
    SchoolAuthPresenter schoolAuthPresenter;

    /**
     * Starts from the stored flag in initViews; each toggle is written back in onCheckedChanged.
     */
    @BindView(R.id.enable_3g_download_video)
    SwitchCompat enable3gDownloadSC;
    @BindView(R.id.enable_3g_watch_video)
    SwitchCompat enable3gWatchSC;
    /**
     * Shows the size computed by initCatchSize; it is refreshed after the cache is cleared.
     */
    @BindView(R.id.catch_count)
    TextView catchCountTV;
    /**
     * Hidden in initViews, but still wired in onClick to open the test client screen.
     */
    @BindView(R.id.m3u8_test)
    TextView androidLacTV;
    @BindView(R.id.version_name)
    TextView versionNameTV;         //版本号
    /**
     * Hidden together with the school search when the build is custom-made or no user is logged
     * in.
     */
    @BindView(R.id.check)
    TextView checkTV;

    @BindView(R.id.search_school)
    TextView searchSchoolTV;

    /**
     * Opened in initViews on the SP_NAME_NO_WIFI file and holding both switch flags;
     * showUpdateDialog also reads the skipped-version key from this same file, so every use
     * depends on initViews having run first.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Used by installUpdate to turn a download id into the downloaded file's Uri.
     */
    private DownloadManager downloadManager;        //下载管理

    /**
     * Sent with the unknown-sources settings screen; when it comes back with RESULT_OK,
     * onActivityResult goes on to install.
     */
    private final int REQUEST_INSTALL_PERMISSION_CODE = 101;     //权限申请请求码
    /**
     * Passed to the installer; onActivityResult only logs the result for this code.
     */
    private final int REQUEST_INSTALL_CODE = 102;     //安装请求码
    /**
     * Latest update info stored by showCheckVersion when the server answers with code 0.
     */
    private VersionEntity.VersionInfo versionInfo;       //版本更新信息
    /**
     * Set once a download has started from the update dialog, so a second OK tap shows a wait
     * message instead of starting another download.
     */
    private boolean isUpdating = false;          //是否正在更新
    /**
     * When imports are cleared, any video whose absolute path contains this directory's path is
     * left alone.
     */
    private File downloadFile = new File(Constants.DOWNLOAD_DIR);   //下载目录

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set;
    }

    @Override
    protected void initInjector() {
        // Both modules receive this activity as the view, which is how the presenters call back
        // into showCheckVersion and showLoadSchoolAuth; initViews calls schoolAuthPresenter, so
        // injection must already have happened.
        DaggerSetComponent.builder()
                .netComponent(NetComponentHelper.getNetComponent())
                .checkVersionModule(new CheckVersionModule(this))
                .schoolAuthModule(new SchoolAuthModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this);

        androidLacTV.setVisibility(View.GONE);      //隐藏androidLac

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);

        // On this branch no school auth load is made, so schoolAuth stays null and the
        // change-password tap only shows the waiting message.
        if (CustomMadeUtil.isCustomMade() || !UserManager.getInstance().isLogin()) {
            searchSchoolTV.setVisibility(View.GONE);        //隐藏网校搜索
            checkTV.setVisibility(View.GONE);
        } else {
            searchSchoolTV.setVisibility(View.VISIBLE);      //显示网校搜索
            int schoolId = UserManager.getInstance().getLoginUser().getAboutSchoolId();
            // The presenter takes the school id as a string, for example 42 becomes "42".
            schoolAuthPresenter.loadSchoolAuth(String.valueOf(schoolId));
        }
        sharedPreferences = getSharedPreferences(CSDConstant.SP_NAME_NO_WIFI, MODE_PRIVATE);
        // A key that is missing reads as false, so both switches start off on a fresh install.
        enable3gDownloadSC.setChecked(sharedPreferences
                .getBoolean(CSDConstant.SP_ENABLE_3G_DOWNLOAD, false));
        enable3gWatchSC.setChecked(sharedPreferences
                .getBoolean(CSDConstant.SP_ENABLE_3G_WATCH_ONLINE, false));

        initCatchSize();

        versionNameTV.setText(getVersionName());

        // Registered here so that an update download finishing while this screen is open reaches
        // downloadReceiver.
        registerReceiver();
    }

    @OnClick({R.id.check_version, R.id.bind_active_code, R.id.modify_password,  R.id.about_us, R.id.m3u8_test,R.id.search_school})
    public void onClick(View view) {

        // Only blocks the case where the offline session is active and the online one is not; with
        // neither session active the tap still goes through.
        if (!UserManager.getInstance().isLogin() && OutLineLoginUtils.getInstance().isLogin()) {
            Toast.makeText(getApplicationContext(), "您当前处于离线模式，该功能不可用", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent;
        switch (view.getId()) {
            case R.id.search_school:
                intent = new Intent(this, EnterSchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.m3u8_test:
                intent = new Intent();
                intent.setClass(this, TestXCClientActivity.class);
                startActivity(intent);
                break;
            case R.id.bind_active_code:
                intent = new Intent(this, BindActiveCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.modify_password: //修改密码
                // Null until showLoadSchoolAuth receives a code 0 response.
                if (schoolAuth == null){
                    Toast.makeText(getApplicationContext(),"获取权限中，请稍后...",Toast.LENGTH_SHORT).show();
                    return;
                }
                // A value of 0 means the feature is closed; any other value opens the screen.
                if (schoolAuth.getOpen_password() == 0){
                    Toast.makeText(getApplicationContext(),"该网校暂未开放修改密码功能。",Toast.LENGTH_LONG).show();
                    return;
                }
                intent = new Intent(this, ModifyPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.about_us:      //关于我们
                intent = new Intent(this, AboutUsActivity.class);
                startActivity(intent);
                break;
            case R.id.check_version: //检查版本更新
                // Checks only when the header version code is positive and the build is not
                // custom-made; otherwise the tap does nothing.
                if (HeaderUtil.getVersionCode() > 0 && !CustomMadeUtil.isCustomMade())
                    checkVersionPresenter.checkVersion(HeaderUtil.getVersionCode());
                break;
            default:
        }
    }

    @OnClick({R.id.clean_catch, R.id.logout, R.id.clean_import,R.id.back})
    public void onClickOutline(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.logout:
                // An online session is logged out silently; an offline session is cleared first
                // and then gets the same silent logout; with neither session nothing happens.
                if (UserManager.getInstance().isLogin()) {
                    UserManager.getInstance().logoutSilence(this, false);
                } else if (OutLineLoginUtils.getInstance().isLogin()) {
                    OutLineLoginUtils.getInstance().logout();
                    UserManager.getInstance().logoutSilence(this, false);
                }
                break;
            case R.id.clean_catch: //清理缓存
                showDeleteCatchDialog();
                break;
            case R.id.clean_import: //清除导入视频
                showDeleteAllFileDialog();
                break;
        }
    }

    @OnCheckedChanged({R.id.enable_3g_download_video, R.id.enable_3g_watch_video})
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.enable_3g_download_video:
                sharedPreferences.edit()
                        .putBoolean(CSDConstant.SP_ENABLE_3G_DOWNLOAD, isChecked)
                        .commit();
                break;
            case R.id.enable_3g_watch_video:
                sharedPreferences.edit()
                        .putBoolean(CSDConstant.SP_ENABLE_3G_WATCH_ONLINE, isChecked)
                        .commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("resultCode==" + resultCode + "  data==" + data);
        // The download id is not kept in a field, so it is read again from preferences; the
        // default 0L means nothing was stored and an error message is shown instead.
        if (requestCode == REQUEST_INSTALL_PERMISSION_CODE && resultCode == Activity.RESULT_OK) {
            long downloadId = getSharedPreferences(CSDConstant.SP_APP_DOWNLOAD_ID, Context.MODE_PRIVATE)
                    .getLong(CSDConstant.SP_APP_DOWNLOAD_ID, 0L);
            if (downloadId == 0) {
                Toast.makeText(getApplicationContext(), "下载错误", Toast.LENGTH_SHORT).show();
                return;
            }
            installUpdate(downloadId);
        } else if (requestCode == REQUEST_INSTALL_CODE) {
            LogUtils.d("resultCode=" + resultCode, "data=" + data);
        }
    }

    /**
     * 显示清除导入视频数据对话框
     */
    private void showDeleteAllFileDialog() {
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "清除导入视频数据");
        bundle.putString("Tips_Dialog_DIALOG_MSG",
                "此操作将会清理掉您导入到本地的视频数据，包括您使用WiFi导入、QQ或百度网盘导入的视频数据，还有其导入过程中产生的垃圾数据。");
        multiChoiceDialog.setArguments(bundle);
        multiChoiceDialog.show(getSupportFragmentManager(), "deleteAllFileDialog");
        multiChoiceDialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                // A file is deleted first and its database row is removed only if that delete
                // succeeds, so rows for files that are already missing, or that fail to delete,
                // are kept.
                List<LocalVideoDto> allDtos = LocalVideoDao.getInstence().findAllImport();
                for (LocalVideoDto dto : allDtos) {
                    String videoPath = dto.getPath();
                    File file = new File(videoPath);
                    if (file.getAbsolutePath().contains(downloadFile.getAbsolutePath())) {
                        LogUtils.d("下载的文件，禁止扫描");
                        continue;
                    }
                    if (file.exists()) {
                        if (file.delete()) {
                            LocalVideoDao.getInstence().delete(dto);
                        }
                    }
                }
                //清除无效的专辑内视频
                List<LocalLessonDto> localLessonDtos = LocalLessonDao.getInstance().findAll();
                for (LocalLessonDto localLessonDto : localLessonDtos) {
                    localLessonDto.resetLocalVideoInfos();
                }
                //清除无效的专辑
                Iterator<LocalLessonDto> iterator = LocalLessonDao.getInstance().findAll().iterator();
                // Iterates a fresh findAll list and removes each lesson whose video list is null
                // or empty from both that list and the DAO; lessons that still hold videos are
                // kept.
                while (iterator.hasNext()) {
                    LocalLessonDto localLessonDto = iterator.next();
                    List<LocalVideoDto> videoInfos = localLessonDto.getLocalVideoInfos();
                    if (videoInfos == null || videoInfos.size() <= 0) {
                        iterator.remove();
                        LocalLessonDao.getInstance().delete(localLessonDto);
                    }
                }
                ToastUtil.getToast().show(getApplicationContext(), "清除导入的视频数据文件成功");
                // Setting SP_AUTO_IMPORT_VIDEO to true and sending the local refresh broadcast
                // lets other screens reload their local video lists.
                SharedPreferences autoImportPreferences = getSharedPreferences(CSDConstant.SP_AUTO_IMPORT_VIDEO, Context.MODE_PRIVATE);
                autoImportPreferences.edit().putBoolean(CSDConstant.SP_AUTO_IMPORT_VIDEO, true).commit();
                LocalBroadcastManager.getInstance(SetActivity.this).sendBroadcast(
                        new Intent(CSDConstant.ACTION_REFRESH_LOCAL_VIDEOS));
            }

            @Override
            public void clickCancel() {
            }
        });
    }

    private void registerReceiver() {
        // This broadcast fires for any download on the device, so downloadReceiver filters by id.
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, filter);
    }

    private void unRegisterReceiver() {
        unregisterReceiver(downloadReceiver);
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives -1 while a missing stored id gives 0, so an intent without an
            // id never matches.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            SharedPreferences sharePreference = context.getSharedPreferences(CSDConstant.SP_APP_DOWNLOAD_ID, Context.MODE_PRIVATE);
            long downloadId = sharePreference.getLong(CSDConstant.SP_APP_DOWNLOAD_ID, 0L);
            LogUtils.d("下载完成：downloadId=" + id);
            if (downloadId == id) {
                //安装
                checkInstallPermission(id);
            }
        }
    };

    private void checkInstallPermission(long downLoadId) {
        // From API 26 the app must be allowed to install unknown packages; on older versions it
        // installs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInstall = getPackageManager().canRequestPackageInstalls();
            if (!canInstall) {
                LogUtils.d("没有安装权限，请求权限");
                Uri packageUri = Uri.fromParts("package", getPackageName(), null);
                Intent installIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // The result returns to onActivityResult under REQUEST_INSTALL_PERMISSION_CODE,
                // which then re-reads the stored id.
                startActivityForResult(installIntent, REQUEST_INSTALL_PERMISSION_CODE);
            } else {
                LogUtils.d("有安装权限，直接安装");
                installUpdate(downLoadId);
            }
        } else {
            LogUtils.d("低版本不需要授权，直接安装");
            installUpdate(downLoadId);
        }
    }

    private void installUpdate(long downloadId) {
        // The downloaded Uri is resolved to a file path, which must both exist and pass
        // isSignedLikeThisApp; either failure shows the same failure message.
        String realFilePath = UriToPathUtil.getRealFilePath(this, downloadManager.getUriForDownloadedFile(downloadId));
        File file = new File(realFilePath);
        if (!file.exists()) {
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isSignedLikeThisApp(realFilePath)) {
            Toast.makeText(getApplicationContext(), "更新下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result of the installer screen returns to onActivityResult under
        // REQUEST_INSTALL_CODE.
        AppUtils.installApp(this, realFilePath, REQUEST_INSTALL_CODE);
        LogUtils.d("下载完成：开始安装 downloadId=" + downloadId);
    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(String apkPath) {
        PackageManager pm = getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        // Fails when the archive cannot be parsed or its package name differs from this app's.
        if (archiveInfo == null || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same count of signatures in the same order, each equal to
            // its match, and an archive with zero signatures is rejected even if the installed
            // list is also empty.
            return archiveInfo.signatures != null && installedInfo.signatures != null
                    && archiveInfo.signatures.length > 0
                    && Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Failing to read this app's own package info is treated as a mismatch.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 显示更新对话框
     *
     * @param version 版本信息
     */
    private void showUpdateDialog(VersionEntity.VersionInfo version) {
        UpdateDialog updateDialog = new UpdateDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("UpdateDialog_EXTRA_UPDATE_INFO", version);
        updateDialog.setArguments(bundle);

        // With no version info, no dialog is shown and no listener is attached.
        if (version == null) return;
        // A flag of 1 always shows the dialog; any other value shows it only if the version string
        // differs from the SP_CHECK_VERSION value, which defaults to "". For example, a stored
        // "2.1" with version "2.1" is skipped.
        if (version.getIsForceUpdate() == 1) {
            //强制更新
            LogUtils.d("updateApp：" + version.getVersion() + "强制更新");
            updateDialog.show(getSupportFragmentManager(), "updateDialog");
        } else {
            //普通更新（判断此版本是否被跳过）
            if (!version.getVersion().equals(sharedPreferences.getString(CSDConstant.SP_CHECK_VERSION, ""))) {
                updateDialog.show(getSupportFragmentManager(), "updateDialog");
                LogUtils.d("updateApp：" + version.getVersion() + "请求更新");
            } else {
                LogUtils.d("updateApp" + version.getVersion() + "此版本被跳过");
            }
        }
        // OK hands the download to Downloader; its completion arrives in downloadReceiver, which
        // carries on with the install.
        updateDialog.setOnUpdateDialogClickListener(new UpdateDialog.OnUpdateDialogClickListener() {
            @Override
            public void ok() {
                if (isUpdating) {
                    Toast.makeText(getApplicationContext(), "更新下载中，请稍后", Toast.LENGTH_SHORT).show();
                    return;
                }
                long downloadId = Downloader.downLoadApk(SetActivity.this,
                        version.getDownloadUrl(), version.getVersion());
                LogUtils.d("开始下载更新" + downloadId + "  path=" + version.getDownloadUrl());
                isUpdating = true;
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * 获取App版本名
     *
     * @return String 版本名
     */
    private String getVersionName() {
        // Stays empty if the package lookup fails, so the label shows nothing.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 初始化缓存大小
     */
    private void initCatchSize() {
        // Stays 0 when the folder is missing or sizing fails; the byte count is turned into a
        // readable size unit by the platform formatter.
        long folderSize = 0l;
        File cacheFile = new File(Constants.CACHE_DIR);
        if (cacheFile.exists()) {
            try {
                folderSize = getFolderSize(cacheFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catchCountTV.setText(Formatter.formatFileSize(this, folderSize));
    }

    private void showDeleteCatchDialog() {
        //清除缓存
        MultiChoiceDialog multiChoiceDialog = new MultiChoiceDialog();
        Bundle bundle = new Bundle();
        bundle.putString("Tips_Dialog_DIALOG_TITLE", "清除缓存");
        bundle.putString("Tips_Dialog_DIALOG_MSG",
                "清除缓存操作将会清空您设备上所缓存的网络资源，其中包括图片资源与在线视频缓存文件，此操作不会清理您导入的本地视频文件。");
        multiChoiceDialog.setArguments(bundle);
        multiChoiceDialog.setOnDialogClickListener(new MultiChoiceDialog.OnDialogClickListener() {
            @Override
            public void clickOk() {
                // Passing false keeps CACHE_DIR itself and removes only its contents;
                // initCatchSize then refreshes the label.
                deleteFolderFile(Constants.CACHE_DIR, false);
                initCatchSize();
            }

            @Override
            public void clickCancel() {
            }
        });
        multiChoiceDialog.show(getSupportFragmentManager(), "cleanCatchDialog");
    }

    /**
     * Adds up file lengths recursively, so folders count only through their contents; for example
     * a folder holding a 100-byte file and a subfolder with a 50-byte file gives 150. Exceptions
     * are caught inside, so it returns whatever sum it had reached.
     */
    public long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (File child : fileList) {
                if (child.isDirectory()) {
                    size = size + getFolderSize(child);
                } else {
                    size = size + child.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 清空数据
     */
    public void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // A null or empty path does nothing. Children are always deleted with true; a directory is
        // removed only if it is empty after that recursion, and the top path survives whenever
        // deleteThisPath is false.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {// 处理目录
                    File files[] = file.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        deleteFolderFile(files[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {// 如果是文件，删除
                        file.delete();
                    } else {// 目录
                        if (file.listFiles().length == 0) {// 目录下没有文件或者目录，删除
                            file.delete();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 版本信息
     */
    @Override
    public void showCheckVersion(VersionEntity versionEntity) {
        // Code 0 means success and null data is ignored; any other code shows the server's
        // message.
        if (versionEntity.getCode() == 0) {
            VersionEntity.VersionInfo versionInfo = versionEntity.getData();
            this.versionInfo = versionInfo;

            if (versionInfo != null) {
                showUpdateDialog(versionInfo);
            }
        } else {
            ToastUtil.getToast().show(getApplicationContext(), versionEntity.getMsg());
        }
    }

    @Override
    public void checkVersionComplete() {

    }

    private SchoolAuthInfo schoolAuth;

    @Override
    public void showLoadSchoolAuth(SchoolAuthEntity schoolAuthEntity) {
        // A non-zero code leaves the earlier value, which may still be null.
        if (schoolAuthEntity.getCode() == 0) {
            schoolAuth = schoolAuthEntity.getData();
        }
    }

    @Override
    public void loadSchoolAuthComplete() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, matching the registration made in initViews.
        unRegisterReceiver();
        super.onDestroy();
    }

}
