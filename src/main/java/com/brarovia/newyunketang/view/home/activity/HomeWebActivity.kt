/*
 * Serves as a general-purpose page container that loads the URL passed in EXTRA_URL into the SDK
 * WebView and exposes a JS bridge named Android. The title comes from EXTRA_TITLE, falling back to
 * the logged-in user's agency name. The WebView client sends payment-scheme links to outside apps
 * and other hosts' http links to the browser. Both client callbacks show the close button only
 * while the page has history. onBackPressed and onProgressChanged share needClearHistory: back
 * handling sets it when jumping to the home page, and the first fully loaded page afterwards
 * clears the history and resets it.
 */
package com.brarovia.newyunketang.view.home.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.js.JSCallJavaInterface
import com.brarovia.newyunketang.utils.HeaderUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.utils.UserManager
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import kotlinx.android.synthetic.main.activity_web_normal.*

/**
 * 首页标准通用h5入口
 */
class HomeWebActivity : BaseActivity() {
    companion object{
        /**
         * Both keys are the class's simple name plus a suffix; callers must put the title and URL
         * under these exact keys.
         */
        val EXTRA_TITLE = HomeWebActivity::class.java.simpleName + "EXTRA_TITLE"
        val EXTRA_URL = HomeWebActivity::class.java.simpleName + "EXTRA_URL"
    }
    // Set only in onBackPressed when it reloads homePage; consumed and reset once progress reaches
    // 100.
    private var needClearHistory = false
    // Holds the launch URL; its host decides which links stay in the WebView, and its path markers
    // drive the back-button cases.
    private var homePage = ""  //首页url

    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        val title = intent.getStringExtra(EXTRA_TITLE)
        val loginUser = UserManager.getInstance().loginUser
        val about_school_info =  loginUser.aboutSchoolInfo
        val recruit_name = about_school_info.agency_name

        val activity_title = findViewById<TextView>(R.id.activity_title)
        // A null or empty title falls back to the agency name.
        activity_title.text = if(title.isNullOrEmpty()) recruit_name else title

        iniWebView()

    }

    @OnClick(R.id.back,R.id.close)
    fun onClick(view:View){
        when(view.id){
            R.id.back->{
                onBackPressed()
            }
            R.id.close->{
                finish()
            }
        }
    }



    @SuppressLint("SetJavaScriptEnabled")
    private fun iniWebView(){

        val url = intent.getStringExtra(EXTRA_URL)
        homePage = url

        LogUtils.d("url=$url")
        val webSetting = findViewById<WebView>(R.id.web_view).settings
        webSetting.setUserAgentString(HeaderUtil.getUserAgent());
        //设置支持Javascript
        webSetting.javaScriptEnabled = true
        //设置缩放工具
        webSetting.setSupportZoom(true)
        //设置Html嵌套
        webSetting.setSupportMultipleWindows(true)
        webSetting.setLoadsImagesAutomatically(true)
        webSetting.domStorageEnabled = true
        webSetting.setAppCacheEnabled(false)
        webSetting.setDefaultTextEncodingName("utf-8")
        webSetting.setGeolocationEnabled(false)


        // The bridge is registered before the first loadUrl, so the initial page can reach this
        // activity's interface as Android.
        findViewById<WebView>(R.id.web_view).addJavascriptInterface(JSCallJavaInterface(this), "Android")
        findViewById<WebView>(R.id.web_view).loadUrl(url)
        findViewById<WebView>(R.id.web_view).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
                // A null request turns into the string "null", which matches none of the prefixes
                // below, so it falls through to the default handling.
                val url = webResourceRequest?.url.toString()
                LogUtils.d("url:$url")
                // Payment schemes are always consumed (true), so the WebView never tries to load
                // them itself; if no app can handle the intent, the exception is caught and a
                // toast asks the user to install one.
                return if(url.startsWith("weixin://wap/pay?") || url.startsWith("alipays:") || url.startsWith("alipay")){
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }catch (e:Exception){
                        LogUtils.d("拉起支付失败${e.localizedMessage}")
                        ToastUtil.getToast().show(applicationContext,"请确保您的设备上已经安装微信或者支付宝")
                    }
                    true


                }else if (url.startsWith("http") && webResourceRequest?.url?.host != Uri.parse(homePage).host){
                    // pages of other sites open in the browser, away from the JS bridge
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    true
                }else{
                    super.shouldOverrideUrlLoading(webView,webResourceRequest)
                }
            }

            // The close button appears only when there is history to go back to; otherwise back
            // already closes the activity.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view==null){
                    findViewById<ImageView>(R.id.close)?.visibility=View.GONE
                }else if (view.canGoBack()){
                    findViewById<ImageView>(R.id.close)?.visibility=View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.close)?.visibility=View.GONE
                }
            }
        }

        findViewById<WebView>(R.id.web_view).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (view==null){
                    findViewById<ImageView>(R.id.close)?.visibility=View.GONE
                }else if (view.canGoBack()){
                    findViewById<ImageView>(R.id.close)?.visibility=View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.close)?.visibility=View.GONE
                }
                // Once the activity is destroyed, the history-clearing step below is skipped.
                if (isDestroyed)return
                // History is cleared only after the reloaded home page finishes. The home page
                // then becomes the only entry, so the next back press closes the activity.
                if(newProgress >= 100)
                    if(needClearHistory) {
                        //回到首页清除所有历史记录
                        view?.clearHistory()
                        needClearHistory = false
                    }

            }
        }


    }

    // If there is no history, the activity closes. If both homePage and the current page are
    // bank_details pages, it closes despite the history. If homePage is an exam page and the
    // current page is bank_details, homePage is reloaded and history is flagged for clearing.
    // Otherwise the WebView goes back one page.
    override fun onBackPressed() {
        val url = web_view.url
        LogUtils.d("返回  url："+url)
        if (web_view.canGoBack()) {
            if (homePage.contains("/bank_details?") && web_view.url.contains("/bank_details?")) {
                super.onBackPressed()
            }
            else if (homePage.contains("/exam?") && web_view.url.contains("/bank_details?")) {
                needClearHistory = true
                web_view?.loadUrl(homePage)
            }
            else{
                web_view.goBack()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_web_normal
    }

    // No dependencies are injected here.
    override fun initInjector() {

    }


    // The WebView is stopped, emptied and destroyed before super.onDestroy runs.
    override fun onDestroy() {
        web_view?.stopLoading()
        web_view?.removeAllViews()
        web_view?.destroy()
        super.onDestroy()

    }
}
