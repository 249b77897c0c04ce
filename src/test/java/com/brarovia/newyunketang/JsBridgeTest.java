/*
 * Exercises the JavaScript interface that a BaseWebActivity, opened through WebTest.open,
 * registers under the name "Android"; bridge methods are called directly from Java. Results are
 * checked through toasts, result codes, the clipboard, share-dialog fragments and started intents.
 * The first test runs while logged out. The second logs in after the page is open, so getUserInfo
 * reflects the login state at the time of each call.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.widget.TextView;

import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.model.dto.BaseLessonInfo;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity;
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment;
import com.brarovia.newyunketang.widget.dialog.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class JsBridgeTest extends AppCase {

    private static JSCallJavaInterface bridge(Activity web) {
        // Looks the bridge object up by its registered name on the shadow WebView.
        return (JSCallJavaInterface) shadowOf(WebTest.webView(web)).getJavascriptInterface("Android");
    }

    private static boolean showing(BaseWebActivity web, String tag) {
        // Idles first so the dialog fragment's transaction has been committed before it is looked
        // up by tag.
        idle();
        return ((ShareDialog) web.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().isShowing();
    }

    @Test
    public void bridgeAnswersAndRefusesEmptyInput() {
        BaseWebActivity web = WebTest.open("t", "http://h/p", true);
        JSCallJavaInterface js = bridge(web);
        // While logged out, the user info is a JSON object holding only a message.
        assertEquals("{\"msg\":\"请先登录\"}", js.getUserInfo());
        assertTrue(js.isCustomMade());
        assertEquals(BuildConfig.socialShareEnable, js.socialShareEnable());
        // refreshData(true) sets RESULT_OK on the web activity, and false sets RESULT_CANCELED.
        js.refreshData(true);
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
        js.refreshData(false);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(web).getResultCode());
        js.appCopy("abc");
        assertEquals("abc", ((ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        js.shareTo("http://h/s", "内容", "标题");
        assertTrue(showing(web, "shareDialog"));
        String[] toasts = {"分享地址为空", "分享标题为空", "分享内容为空", "分享图片为空"};
        for (int i = 0; i < 4; i++) {
            String[] a = {"u", "t", "c", "i"};
            // Each pass blanks one argument in the order url, title, content, image, alternating
            // an empty string (even i) with null (odd i), so both forms are covered: i = 0 empties
            // the url and i = 1 nulls the title.
            a[i] = i % 2 == 0 ? "" : null;
            js.share(a[0], a[1], a[2], a[3]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        js.share("u", "t", "c", "i");
        assertTrue(showing(web, "SimpleShareDialog"));
        // An unknown lesson type gives the "type does not exist" toast.
        js.toView("exam", "101");
        assertEquals("课程类型不存在", ShadowToast.getTextOfLatestToast());
        for (String id : new String[]{"0", ""}) {
            // Reset before each call so a toast left from the previous id cannot satisfy the
            // check.
            ShadowToast.reset();
            js.toView("video", id);
            assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        }
        // An empty URL is refused with the "address does not exist" toast.
        js.openNewWebpage("", 1);
        assertEquals("地址不存在", ShadowToast.getTextOfLatestToast());
        js.finishActivity();
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeOpensLessonsAndPagesForTheUser() throws Exception {
        BaseWebActivity web = WebTest.open("t", "http://h/p", true);
        JSCallJavaInterface js = bridge(web);
        login();
        // Discards the activity start queued by logging in, so the later pops see only bridge
        // starts.
        nextStarted();
        org.json.JSONObject user = new org.json.JSONObject(js.getUserInfo());
        assertEquals(10001, user.getLong("uid"));
        // The mac field carries the device id.
        assertEquals(AndroidUtil.getDeviceId(web), user.getString("mac"));
        assertEquals(UserManager.getInstance().getLoginUser().getOauth_token(), user.getString("oauth_token"));
        // Each triple is the bridge type, the lesson id and the expected lesson-type extra;
        // "class" becomes "classVideo".
        String[][] lessons = {{"video", "101", "video"}, {"live", "201", "live"}, {"class", "301", "classVideo"}};
        for (String[] l : lessons) {
            js.toView(l[0], l[1]);
            // A one-element array lets the lambda hand back the popped intent, since lambdas can
            // only capture effectively final locals.
            Intent[] s = new Intent[1];
            await(() -> (s[0] = nextStarted()) != null);
            Intent it = s[0];
            assertEquals(LessonDetailActivity.class.getName(), it.getComponent().getClassName());
            assertEquals(l[2], it.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE"));
            assertEquals(Long.parseLong(l[1]), ((BaseLessonInfo) it.getParcelableExtra("LessonDetailActivity_EXTRA_LESSON_INFO")).getId());
        }
        // Lesson 201 opened above as a live lesson; asked for as video, it ends in the
        // detail-request-failure toast instead of a start.
        js.toView("video", "201");
        await(() -> "课程详情请求失败".equals(ShadowToast.getTextOfLatestToast()));

        js.openNewWebpage("http://h/n", 0);
        Intent page = nextStarted();
        assertEquals(BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(CustomWebFragment.Companion.buildUrl(app, "agt-2149-7f3a9c", "http://h/n"), page.getStringExtra("EXTRA_URL"));
        // A second argument of 0 opens the page with the nav bar hidden, and the URL is built with
        // the school's agency token.
        assertFalse(page.getBooleanExtra("EXTRA_IS_SHOW_NAV", true));
        js.goWebActivity("http://h/g");
        Intent h5 = nextStarted();
        assertEquals(CustomWebFragment.Companion.buildUrl(app, "agt-2149-7f3a9c", "http://h/g"),
                h5.getStringExtra(HomeWebActivity.Companion.getEXTRA_URL()));
        // goWebActivity passes no title, and the built HomeWebActivity falls back to showing the
        // school name.
        assertNull(h5.getStringExtra(HomeWebActivity.Companion.getEXTRA_TITLE()));
        HomeWebActivity home = Robolectric.buildActivity(HomeWebActivity.class, h5).setup().get();
        assertEquals("示例学堂", ((TextView) home.findViewById(R.id.activity_title)).getText().toString());
    }
}
