/*
 * Drives SetActivity under Robolectric against the recording test backend reached through server,
 * covering the network switches, cache and import cleanup, the update dialog with its download and
 * install path, and logout online and offline. open() builds a fresh activity each time.
 * dialogView() and press() find and click views inside a dialog fragment by its tag. Shared
 * preferences, files and database rows written inside one test stay in place, so a second open()
 * reads what the first activity saved.
 */
package com.brarovia.newyunketang.view.manage.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.brarovia.newyunketang.AppCase;
import com.brarovia.newyunketang.BuildConfig;
import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.model.entity.VersionEntity;
import com.brarovia.newyunketang.utils.OutLineLoginUtils;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.user.login.activity.LaunchMainActivity;
import com.brarovia.newyunketang.wifi.Constants;
import com.brarovia.newyunketang.local.util.UpgradeHelper;
import com.brarovia.video.dao.LocalLessonDao;
import com.brarovia.video.dao.LocalVideoDao;
import com.brarovia.video.dto.LocalLessonDto;
import com.brarovia.video.dto.LocalVideoDto;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

public class SetActivityTest extends AppCase {

    /**
     * setup() runs the activity through create, start and resume, so views are bound and work
     * started in those callbacks has begun before the test touches it.
     */
    private static SetActivity open() {
        return Robolectric.buildActivity(SetActivity.class).setup().get();
    }

    private static View dialogView(SetActivity a, String tag) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // Null unless the fragment exists and its dialog is showing; the tests assert null to
        // prove a dialog is gone and await a non-null value to wait for one.
        return d == null || d.getDialog() == null || !d.getDialog().isShowing() ? null : d.getDialog().findViewById(android.R.id.content);
    }

    private static void press(SetActivity a, String tag, int id) {
        // If the dialog is not showing, dialogView gives null and this throws, which fails the
        // test; the click is followed by idle() before the caller asserts.
        dialogView(a, tag).findViewById(id).performClick();
        idle();
    }

    private static File file(String dir, String name) throws Exception {
        File f = new File(dir, name);
        // mkdirs is needed for nested names such as "img/a.bin", whose folder does not exist yet.
        f.getParentFile().mkdirs();
        // 2048 zero bytes give the file a nonzero size, so a cache-size label cannot read as zero
        // while the file is there.
        Files.write(f.toPath(), new byte[2048]);
        return f;
    }

    private long checkVersionRequests() {
        // The server records every request whatever it answers, so this counts how often the app
        // asked, not how often an update was offered.
        return server.requests().stream().filter(r -> "checkVersion".equals(r.query().get("act"))).count();
    }

    @Test
    public void switchesCacheVersionAndPasswordGate() throws Exception {
        File cached = file(Constants.CACHE_DIR, "img/a.bin");
        SetActivity set = open();
        assertEquals("4.3.9.5", ((TextView) set.findViewById(R.id.version_name)).getText().toString());
        TextView size = set.findViewById(R.id.catch_count);
        // The 2 KB file written before open() means the size label must not show the zero size.
        assertFalse(Formatter.formatFileSize(set, 0).equals(size.getText().toString()));
        click(set, R.id.enable_3g_download_video);
        assertTrue(app.getSharedPreferences("com.brarovia.newyunketang.SP_NAME_NO_WIFI", Context.MODE_PRIVATE)
                .getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_DOWNLOAD", false));
        // A new activity has to restore the saved state: download is checked and watch is not, so
        // the two switches are stored under separate keys.
        SetActivity again = open();
        assertTrue(((CompoundButton) again.findViewById(R.id.enable_3g_download_video)).isChecked());
        assertFalse(((CompoundButton) again.findViewById(R.id.enable_3g_watch_video)).isChecked());
        click(again, R.id.enable_3g_watch_video);
        assertTrue(app.getSharedPreferences("com.brarovia.newyunketang.SP_NAME_NO_WIFI", Context.MODE_PRIVATE)
                .getBoolean("com.brarovia.newyunketang.SP_ENABLE_3G_WATCH_ONLINE", false));

        click(set, R.id.clean_catch);
        press(set, "cleanCatchDialog", R.id.dialog_cancel);
        assertTrue(cached.exists());
        click(set, R.id.clean_catch);
        press(set, "cleanCatchDialog", R.id.dialog_ok);
        // A count of 0 means the "img" folder went too, not only the file inside it.
        assertEquals(0, new File(Constants.CACHE_DIR).listFiles().length);
        // The label checked is the one from the first activity, so the cleanup must also refresh
        // the shown size.
        assertEquals(Formatter.formatFileSize(set, 0), size.getText().toString());

        click(set, R.id.modify_password);
        assertEquals("获取权限中，请稍后...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cleanImportKeepsDownloadsAndDropsEmptyLessons() throws Exception {
        // Both rows below carry the same flag, so the only thing that separates them is where the
        // file lies: under files/import or under DOWNLOAD_DIR.
        File imported = file(app.getFilesDir() + "/import", "a.mp4");
        File downloaded = file(Constants.DOWNLOAD_DIR, "b.mp4");
        UpgradeHelper.getDaoSession().getLocalLessonDtoDao().insert(new LocalLessonDto(1L, "imported"));
        UpgradeHelper.getDaoSession().getLocalLessonDtoDao().insert(new LocalLessonDto(2L, "downloaded"));
        UpgradeHelper.getDaoSession().getLocalVideoDtoDao().insert(new LocalVideoDto(null, imported.getPath(), 1L, true));
        UpgradeHelper.getDaoSession().getLocalVideoDtoDao().insert(new LocalVideoDto(null, downloaded.getPath(), 2L, true));
        SetActivity set = open();
        click(set, R.id.clean_import);
        press(set, "deleteAllFileDialog", R.id.dialog_ok);
        // Only the imported file and its emptied lesson 1 go; the downloaded video and lesson 2
        // stay.
        assertFalse(imported.exists());
        assertTrue(downloaded.exists());
        assertEquals(1, LocalVideoDao.getInstence().findAllImport().size());
        assertEquals(downloaded.getPath(), LocalVideoDao.getInstence().findAllImport().get(0).getPath());
        assertEquals(1, LocalLessonDao.getInstance().findAll().size());
        assertEquals(2L, (long) LocalLessonDao.getInstance().findAll().get(0).getId());
    }

    @Test
    public void updateDialogDownloadAndSignatureCheckedInstall() throws Exception {
        SetActivity set = open();
        click(set, R.id.check_version);
        set.checkVersionPresenter.checkVersion(BuildConfig.VERSION_CODE);
        await(() -> dialogView(set, "updateDialog") != null);
        // One request is expected even though both the click and the direct presenter call ran
        // before this point.
        assertEquals(1, checkVersionRequests());
        press(set, "updateDialog", R.id.update_cancel);
        set.checkVersionPresenter.checkVersion(BuildConfig.VERSION_CODE);
        await(() -> checkVersionRequests() == 2);
        // The sleep and idle give a late answer time to arrive and post its dialog, so the null
        // check below cannot pass only because nothing has happened yet.
        Thread.sleep(500);
        idle();
        assertNull(dialogView(set, "updateDialog"));

        // With isForceUpdate 1 the dialog must hide its cancel button, so the update cannot be
        // dismissed.
        set.showCheckVersion(new Gson().fromJson("{code:0,data:{version:'4.4.0',downloadUrl:'http://127.0.0.1/a.apk',isForceUpdate:1}}", VersionEntity.class));
        idle();
        assertEquals(View.GONE, dialogView(set, "updateDialog").findViewById(R.id.update_cancel).getVisibility());
        DownloadManager dm = (DownloadManager) set.getSystemService(Context.DOWNLOAD_SERVICE);
        dm.enqueue(new DownloadManager.Request(Uri.parse("http://127.0.0.1/x"))); // Robolectric's ids start at 0, real ones at 1
        press(set, "updateDialog", R.id.update_ok);
        // Two requests: the dummy above and the app's own, whose id is therefore not the 0 default
        // used when reading the stored id below.
        assertEquals(2, shadowOf(dm).getRequestCount());
        long id = app.getSharedPreferences("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", Context.MODE_PRIVATE)
                .getLong("com.brarovia.newyunketang.SP_APP_DOWNLOAD_ID", 0);
        assertEquals("http://127.0.0.1/a.apk", shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());

        shadowOf(app).clearNextStartedActivities();
        // A completion for another id must start nothing, so the app reacts only to the download
        // it stored.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        idle();
        assertNull(nextStarted());
        installRefused(set, id); // the download failed: no file
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Collections.singletonList("_data"));
        // The file is 2048 zero bytes, not a signed package, so the install must still be refused.
        cursor.setResults(new Object[][]{{file(app.getFilesDir().getPath(), "update.apk").getPath()}});
        shadowOf(app.getContentResolver()).setCursor(
                ContentUris.withAppendedId(Uri.parse("content://downloads/all_downloads"), id), cursor);
        installRefused(set, id);
    }

    private void installRefused(SetActivity set, long id) {
        // Clearing first means the toast assert can only pass on a toast raised by this broadcast.
        ShadowToast.reset();
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        Intent permission = nextStarted();
        // The app must first open the screen for allowing installs from this source; RESULT_OK is
        // then fed back as if the user had granted it.
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, permission.getAction());
        shadowOf(set).receiveResult(permission, Activity.RESULT_OK, null);
        idle();
        assertEquals("更新下载失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast no installer may be started.
        assertNull(nextStarted());
    }

    @Test
    public void logoutOnlineAndOffline() {
        login();
        SetActivity set = open();
        // Clearing earlier intents makes nextStarted() return the one started by the logout.
        shadowOf(app).clearNextStartedActivities();
        click(set, R.id.logout);
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals(LaunchMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // commit() writes at once, so the activity opened next already sees the stored offline
        // uid.
        app.getSharedPreferences("com.brarovia.newyunketang.SP_OUTLINE_LOGIN", Context.MODE_PRIVATE).edit().putLong("uid", 10001L).commit();
        SetActivity offline = open();
        for (int id : new int[]{R.id.check_version, R.id.bind_active_code, R.id.modify_password, R.id.about_us}) {
            // Reset on each pass so every click has to raise its own offline toast.
            ShadowToast.reset();
            click(offline, id);
            assertEquals("您当前处于离线模式，该功能不可用", ShadowToast.getTextOfLatestToast());
        }
        // None of the four blocked clicks may start an activity.
        assertNull(nextStarted());
        click(offline, R.id.logout);
        assertFalse(OutLineLoginUtils.getInstance().isLogin());
        assertEquals(LaunchMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
