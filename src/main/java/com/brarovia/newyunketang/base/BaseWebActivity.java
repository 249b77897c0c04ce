/*
 * Shows a web page in a WebView with an optional title bar. start and startForResult pack the
 * title, URL and nav flag into the intent; initViews reads them back and tags the URL with
 * fromapp=1. initWebView then enables JavaScript, exposes a JSCallJavaInterface as "Android",
 * loads the page with a fromapp header and installs clients that route payment and foreign links,
 * track titles and errors, and open an image picker. The picker's WebView callback waits in a
 * field between selectImage and onActivityResult, which delivers the pick and clears it.
 */
package com.brarovia.newyunketang.base;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brarovia.newyunketang.R;
import com.brarovia.newyunketang.js.JSCallJavaInterface;
import com.brarovia.newyunketang.utils.ImmerseModeUtils;
import com.brarovia.newyunketang.utils.LogUtils;
import com.brarovia.newyunketang.utils.ToastUtil;
import com.tencent.smtt.sdk.ValueCallback;

import java.util.HashMap;
import java.util.Map;

public class BaseWebActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_URL = "EXTRA_URL";
    private static final String EXTRA_IS_SHOW_NAV = "EXTRA_IS_SHOW_NAV";
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.close)
    View closeBtn;
    @BindView(R.id.title)
    TextView titleTV;
    @BindView(R.id.navLayout)
    View navLayout;
    @BindView(R.id.errorLayout)
    View errorLayout;
    private String url;
    private String titleString;
    private boolean isShowNav;

    /**
     * Open web activity.
     *
     * @param context the context
     * @param title   the title
     * @param url     the url
     * @param isNav   the is nav
     */
    public static void start(Activity context, String title, String url, boolean isNav) {
        // url must not be null, because initViews parses it with Uri.parse. A null title is left
        // out of the intent, so the bar then shows empty text.
        Intent it = new Intent();
        it.setClass(context, BaseWebActivity.class);
        if (title != null)
            it.putExtra(EXTRA_TITLE, title);
        it.putExtra(EXTRA_URL, url);
        it.putExtra(EXTRA_IS_SHOW_NAV, isNav);
        context.startActivity(it);
    }

    /**
     * Start for result.
     *
     * @param context     the context
     * @param title       the title
     * @param url         the url
     * @param isNav       the is nav
     * @param requestCode the request code
     */
    public static void startForResult(Activity context, String title, String url, boolean isNav, int requestCode) {
        // Takes the same extras as start, but launches with the caller's requestCode so the
        // caller's onActivityResult hears when this screen closes.
        Intent it = new Intent();
        it.setClass(context, BaseWebActivity.class);
        if (title != null)
            it.putExtra(EXTRA_TITLE, title);
        it.putExtra(EXTRA_URL, url);
        it.putExtra(EXTRA_IS_SHOW_NAV, isNav);
        context.startActivityForResult(it,requestCode);
    }
    @Override
    protected void onDestroy() {
        // Stops and destroys the WebView before super.onDestroy, so the page does not keep running
        // after the screen goes away.
        if (this.webView!=null){
            this.webView.stopLoading();
            this.webView.removeAllViews();
            this.webView.destroy();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // Back steps through the web history first and leaves the screen only when there is none.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        Intent it = getIntent();
        url = it.getStringExtra(EXTRA_URL);
        titleString = it.getStringExtra(EXTRA_TITLE);
        // A missing extra defaults to showing the bar; hiding it switches the status bar to dark
        // mode instead.
        isShowNav = it.getBooleanExtra(EXTRA_IS_SHOW_NAV, true);
        if (isShowNav) {
            navLayout.setVisibility(View.VISIBLE);
            titleTV.setText(titleString);
        } else {
            navLayout.setVisibility(View.GONE);
            ImmerseModeUtils.openStatusBarDarkMode(this);

        }
        Uri uri = Uri.parse(url);
        // the marker joins the query, before any #fragment
        url = uri.buildUpon().appendQueryParameter("fromapp", "1").build().toString();
        LogUtils.d("url=%s", url);
        initWebView();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_base_web;
    }

    private void initWebView() {
        ImmerseModeUtils.openStatusBarDarkMode(this);
        // All settings are applied before loadUrl. The user agent is replaced outright by the
        // plain string "Android", not appended to.
        WebSettings settings = webView.getSettings();
        //HTTPS 页面不加载 HTTP 内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        //关闭应用网页缓存
        settings.setAppCacheEnabled(false);
        //设置默认文字编码
        settings.setDefaultTextEncodingName("utf-8");
        //设置是否支持地理定位
        settings.setGeolocationEnabled(false);
        //设置UA
        settings.setUserAgentString("Android");

        settings.setJavaScriptEnabled(true);

        //设置JS监听
        webView.addJavascriptInterface(new JSCallJavaInterface(this), "Android");
        // extraHeaders apply only to this loadUrl request, not to links the page follows
        // afterwards.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("fromapp", "1");
        webView.loadUrl(url, extraHeaders);//加载Web展示
        //设置WebViewClient监听
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.d("loadUrl:" + url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The close button shows only when there is history to go back through; with none,
                // the back button already closes the screen.
                if (webView != null && webView.canGoBack()) {
                    closeBtn.setVisibility(View.VISIBLE);
                } else {
                    closeBtn.setVisibility(View.GONE);
                }
                String currentTitle = view.getTitle();
                if (!TextUtils.isEmpty(currentTitle) && !url.contains(currentTitle)) {
                    LogUtils.d("标题：" + currentTitle);
                    titleTV.setText(currentTitle);
                }
            }



            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Also runs on history changes such as goBack, so the bar follows the page now
                // shown.
                String currentTitle = view.getTitle();
                if (!TextUtils.isEmpty(currentTitle) && !url.contains(currentTitle)) {
                    LogUtils.d("标题：" + currentTitle);
                    titleTV.setText(currentTitle);
                }
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only failures of the main document show the error layout; a broken image or
                // script leaves the page as it is.
                boolean forMainFrame = request.isForMainFrame();
                if (forMainFrame) {
                    showErrorView(true);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("url:" + url);
                // Payment schemes go to the installed wallet app. True is returned even when the
                // launch fails, so the WebView never tries to load the scheme itself.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:") || url.startsWith("alipay")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        LogUtils.d("拉起支付失败" + e.getLocalizedMessage());
                        ToastUtil.getToast().show(getApplicationContext(), "请确保您的设备上已经安装微信或者支付宝");

                    }
                    return true;
                }
                // pages of other sites open in the browser, away from the JS bridge
                if (url.startsWith("http") && !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(BaseWebActivity.this.url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Same-host links fall through to the default, which lets this WebView load them.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        //设置WebChromeClient监听
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Once loading reaches 100, the close button is updated the same way as in
                // onPageFinished.
                if (newProgress >= 100) {
                    if (webView != null && webView.canGoBack()) {
                        closeBtn.setVisibility(View.VISIBLE);
                    } else {
                        closeBtn.setVisibility(View.GONE);
                    }
                }

            }

            // These overloads carry no @Override, so only callers that look them up by name reach
            // them. Each stores its callback in uploadResult for onActivityResult.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadResult = uploadMsg;
                selectImage();
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadResult = uploadMsg;
                selectImage();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadResult = uploadMsg;
                selectImage();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, android.webkit.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true claims the request, so the callback must be answered later;
                // onActivityResult does that, passing null when nothing is picked.
                uploadResultAboveL = filePathCallback;
                selectImage();
                return true;
            }


            //获取标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Here url is the activity's start URL, not the current page's, because this
                // callback gets no URL argument.
                if (!TextUtils.isEmpty(title) && !url.contains(title)) {
                    LogUtils.d("标题：" + title);
                    titleTV.setText(title);
                }

            }

        });
    }

    private void showErrorView(boolean isShow) {
        errorLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the error layout first so a successful reload is visible; another main-frame error
     * shows it again.
     */
    private void retry() {
        showErrorView(false);
        webView.reload();
    }
    private void errorToBack() {
        if (webView!=null&&webView.canGoBack()){
            webView.goBack();
        }else {
            finish();
        }
        showErrorView(false);
    }
    @OnClick({R.id.close, R.id.back, R.id.error_refresh_btn, R.id.error_goback_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            // Close ends the screen even when web history remains, unlike back.
            case R.id.close:
                finish();
                break;
            case R.id.error_refresh_btn:
                retry();
                break;
                case R.id.error_goback_btn:
                    errorToBack();
                    break;
            default:
                break;
        }
    }

    private ValueCallback<Uri> uploadResult;
    private android.webkit.ValueCallback<Uri[]> uploadResultAboveL;

    /**
     * Request code for selectImage; onActivityResult ignores results that carry any other code.
     */
    private int picker_images_code = 1;

    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"),
                picker_images_code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == picker_images_code) {
            // With no callback pending, no page started this pick, so there is nothing to answer.
            if (uploadResult == null && uploadResultAboveL == null) return;

            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }

            // The array callback wins when both are set. Each is nulled after use so the next
            // chooser starts with a fresh callback.
            if (uploadResultAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadResult != null) {
                uploadResult.onReceiveValue(result);
                uploadResult = null;
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != picker_images_code || uploadResultAboveL == null) {
            return;
        }

        Uri[] results = null;
        // A cancelled or empty pick leaves results null, which tells the WebView that no file was
        // chosen.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String dataString = data.getDataString();
            ClipData clipData = data.getClipData();

            // A multi-select fills one entry per clip item; for example, 3 picked images give an
            // array of 3 Uris.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }

        uploadResultAboveL.onReceiveValue(results);
        uploadResultAboveL = null;

    }


}
