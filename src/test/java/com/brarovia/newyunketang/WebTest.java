/*
 * Tests the app's web screens. BaseWebActivity handles the title and nav bar, marks every URL with
 * fromapp, sends payment schemes and other hosts outside the app, shows an error layout with
 * refresh and back buttons, and lets the user pick a file. HomeWebActivity has its own back rules
 * for bank_details pages. ExamActivity2 loads the exam URL with the device id. The custom web tab
 * in MainActivity builds its URL with login tokens and ignores a late progress report once it is
 * destroyed.
 */
package com.brarovia.newyunketang;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.*;
import android.widget.TextView;

import com.brarovia.newyunketang.base.BaseWebActivity;
import com.brarovia.newyunketang.utils.AndroidUtil;
import com.brarovia.newyunketang.utils.UserManager;
import com.brarovia.newyunketang.view.home.activity.ExamActivity2;
import com.brarovia.newyunketang.view.home.activity.HomeWebActivity;
import com.brarovia.newyunketang.view.home.activity.MainActivity;
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

import okhttp3.HttpUrl;

public class WebTest extends AppCase {

    /**
     * The activity is started through BaseWebActivity.start from a plain host, and then built from
     * the intent the host recorded, so the extras come from the real start path.
     */
    static BaseWebActivity open(String title, String url, boolean nav) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BaseWebActivity.start(host, title, url, nav);
        return Robolectric.buildActivity(BaseWebActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static WebView webView(Activity a) {
        return a.findViewById(R.id.web_view);
    }

    @Test
    public void webPageShowsTitleOrHidesNavAndMarksTheUrl() {
        BaseWebActivity web = open("课程", "http://h/p?a=1", true);
        assertEquals("课程", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, web.findViewById(R.id.navLayout).getVisibility());
        // fromapp=1 is added with & when the URL already has a query and with ? otherwise, and the
        // same value also goes out as a request header.
        assertEquals("http://h/p?a=1&fromapp=1", shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("1", shadowOf(webView(web)).getLastAdditionalHttpHeaders().get("fromapp"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView(web).getSettings().getMixedContentMode());
        // A null title with nav false hides navLayout entirely.
        web = open(null, "http://h/p", false);
        assertEquals(View.GONE, web.findViewById(R.id.navLayout).getVisibility());
        assertEquals("http://h/p?fromapp=1", shadowOf(webView(web)).getLastLoadedUrl());
    }

    /**
     * The dynamic proxy returns the parsed URL for getUrl, mainFrame for every boolean method and
     * null for all others. This is enough for the clients under test to tell main-frame navigation
     * from subresources.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebTest.class.getClassLoader(), new Class[]{WebResourceRequest.class},
                (p, m, a) -> m.getName().equals("getUrl") ? Uri.parse(url) : m.getReturnType() == boolean.class ? mainFrame : null);
    }

    private static WebResourceRequest request(boolean mainFrame) {
        return request("http://h/p", mainFrame);
    }

    @Test
    public void paymentAndOtherSiteLinksLeaveErrorsShowAndFilesArePicked() {
        BaseWebActivity web = open("t", "http://h/p", true);
        WebView view = webView(web);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Each payment scheme is consumed and handed to an ACTION_VIEW intent with the exact link
        // as its data.
        for (String pay : new String[]{"weixin://wap/pay?id=1", "alipays://platformapi", "alipay://x"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, pay));
            Intent it = shadowOf(web).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, it.getAction());
            assertEquals(pay, it.getDataString());
        }
        // Any other weixin link and links on the same host stay in the WebView. A link to another
        // host is consumed and opened outside the app.
        assertFalse(client.shouldOverrideUrlLoading(view, "weixin://other"));
        assertFalse(client.shouldOverrideUrlLoading(view, "http://h/next"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://other.example/x"));
        assertEquals("https://other.example/x", shadowOf(web).getNextStartedActivity().getDataString());

        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "x"; }
        };
        View errorLayout = web.findViewById(R.id.errorLayout);
        // Only a main-frame error shows errorLayout. A failed subresource leaves the page as it
        // is.
        client.onReceivedError(view, request(false), error);
        assertEquals(View.GONE, errorLayout.getVisibility());
        client.onReceivedError(view, request(true), error);
        assertEquals(View.VISIBLE, errorLayout.getVisibility());
        // The refresh button hides the error layout and reloads exactly once.
        click(web, R.id.error_refresh_btn);
        assertEquals(View.GONE, errorLayout.getVisibility());
        assertEquals(1, shadowOf(view).getReloadInvocations());
        // While there is history, the back button on the error layout goes one page back instead
        // of finishing.
        shadowOf(view).pushEntryToHistory("http://h/a");
        shadowOf(view).pushEntryToHistory("http://h/b");
        click(web, R.id.error_goback_btn);
        assertEquals("http://h/a", view.getUrl());
        assertFalse(web.isFinishing());

        Uri[][] picked = new Uri[1][];
        assertTrue(shadowOf(view).getWebChromeClient().onShowFileChooser(view, v -> picked[0] = v, null));
        Intent chooser = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(web).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://img/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://img/1")}, picked[0]);

        // After the step back above no earlier entry is left, so the same button now finishes the
        // activity.
        click(web, R.id.error_goback_btn);
        assertTrue(web.isFinishing());
        // With activity checking on, starting an intent that no app can handle fails. The payment
        // link is still consumed, but a toast asks the user to install WeChat or Alipay.
        shadowOf(app).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(view, "alipays://platformapi"));
        assertEquals("请确保您的设备上已经安装微信或者支付宝", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The URL and title go in as extras, because HomeWebActivity reads them on setup.
     */
    private HomeWebActivity home(String title, String url) {
        Intent it = new Intent(app, HomeWebActivity.class).putExtra(HomeWebActivity.Companion.getEXTRA_URL(), url)
                .putExtra(HomeWebActivity.Companion.getEXTRA_TITLE(), title);
        return Robolectric.buildActivity(HomeWebActivity.class, it).setup().get();
    }

    private static WebView sys(Activity a) {
        // web_view is the SDK's WebView wrapper, and getView returns the system WebView inside it
        // whose shadow records loads and history.
        return (WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.web_view)).getView();
    }

    @Test
    public void homeWebTitleAndBackRules() {
        login();
        HomeWebActivity web = home("题库", "http://h/exam?id=1");
        assertEquals("题库", ((TextView) web.findViewById(R.id.activity_title)).getText().toString());
        assertEquals("http://h/exam?id=1", shadowOf(sys(web)).getLastLoadedUrl());
        shadowOf(sys(web)).pushEntryToHistory("http://h/list?id=2");
        shadowOf(sys(web)).pushEntryToHistory("http://h/bank_details?id=3");
        // Backing out of a bank_details page with a list page behind it returns to the first
        // loaded URL without a plain goBack, so the list page is skipped.
        web.onBackPressed();
        assertEquals("http://h/exam?id=1", sys(web).getUrl());
        assertEquals(0, shadowOf(sys(web)).getGoBackInvocations());
        shadowOf(sys(web)).pushEntryToHistory("http://h/list?id=4");
        // From an ordinary page, back is one plain goBack.
        web.onBackPressed();
        assertEquals(1, shadowOf(sys(web)).getGoBackInvocations());
        WebViewClient client = shadowOf(sys(web)).getWebViewClient();
        // A same-host link stays in the page, while another host is opened outside the app.
        assertFalse(client.shouldOverrideUrlLoading(sys(web), request("http://h/list?id=6", true)));
        assertTrue(client.shouldOverrideUrlLoading(sys(web), request("https://other.example/x", true)));
        assertEquals("https://other.example/x", shadowOf(web).getNextStartedActivity().getDataString());

        // With an empty title, the school's agency name is shown instead. For a page opened on a
        // bank_details URL, backing out of another bank_details page finishes the activity.
        web = home("", "http://h/bank_details?id=3");
        assertEquals("示例学堂", ((TextView) web.findViewById(R.id.activity_title)).getText().toString());
        shadowOf(sys(web)).pushEntryToHistory("http://h/a");
        shadowOf(sys(web)).pushEntryToHistory("http://h/bank_details?id=5");
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void examOpensTheServersUserExamWithMac() {
        login();
        ExamActivity2 exam = Robolectric.buildActivity(ExamActivity2.class).setup().get();
        // The exam URL arrives asynchronously, so the test waits for a load before parsing it. The
        // path is /userExam, with mac set to the device id.
        await(() -> shadowOf(webView(exam)).getLastLoadedUrl() != null);
        HttpUrl url = HttpUrl.get(shadowOf(webView(exam)).getLastLoadedUrl());
        assertEquals("/userExam", url.encodedPath());
        assertEquals(AndroidUtil.getDeviceId(app), url.queryParameter("mac"));
    }

    @Test
    public void customWebTabLoadsItsLinkThroughBuildUrl() {
        login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.switchTab(CustomWebFragment.class, 4);
        // Only the visible CustomWebFragment is taken, because the fragment manager may also hold
        // other tab fragments.
        CustomWebFragment tab = (CustomWebFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomWebFragment && f.isVisible()).findFirst().get();
        assertEquals("题库", ((TextView) tab.requireView().findViewById(R.id.title)).getText().toString());
        // The link is built with the device id, both OAuth values of the signed-in user and the
        // stored agency token.
        HttpUrl url = HttpUrl.get(shadowOf((WebView) tab.requireView().findViewById(R.id.web_view)).getLastLoadedUrl());
        assertEquals("/h5/exam.html", url.encodedPath());
        assertEquals(AndroidUtil.getDeviceId(app), url.queryParameter("mac"));
        assertEquals(UserManager.getInstance().getLoginUser().getOauth_token(), url.queryParameter("oauth_token"));
        assertEquals(UserManager.getInstance().getLoginUser().getOauth_token_secret(), url.queryParameter("oauth_token_secret"));
        assertEquals("agt-2149-7f3a9c", url.queryParameter("agencytoken"));
        WebView web = tab.requireView().findViewById(R.id.web_view);
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Links that resolve on the loaded page's host stay in the tab, while another host is
        // started through MainActivity.
        assertFalse(client.shouldOverrideUrlLoading(web, request(url.resolve("/h5/next.html").toString(), true)));
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://other.example/x", true)));
        assertEquals("https://other.example/x", shadowOf(main).getNextStartedActivity().getDataString());
        // a late progress report after the tab is gone is ignored, and the page was destroyed with it
        controller.destroy();
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(shadowOf(web).wasDestroyCalled());

        String full = "http://h/p?mac=m&oauth_token=t&oauth_token_secret=s&agencytoken=a";
        // A URL that already has all four parameters comes back unchanged, even though the second
        // argument differs.
        assertEquals(full, CustomWebFragment.Companion.buildUrl(app, "z", full));
        // An empty mac is replaced with the device id rather than added a second time. With an
        // empty second argument, no agencytoken parameter is added.
        url = HttpUrl.get(CustomWebFragment.Companion.buildUrl(app, "", "http://h/p?mac="));
        assertEquals(AndroidUtil.getDeviceId(app), url.queryParameter("mac"));
        assertEquals(1, url.queryParameterValues("mac").size());
        assertNull(url.queryParameter("agencytoken"));
    }
}
