/*
 * Shows one web page inside a fragment, with the address, title and type taken from the fragment
 * arguments and the address extended with device and login query parameters before it loads.
 * initViews sets things up in order: status-bar padding, the type, then the WebView with its
 * "Android" JavaScript bridge and its chrome and navigation clients, which starts the first load,
 * then the refresh layout. Each load raises a flag so that, once progress reaches 100, the WebView
 * history is cleared and the back button is shown or hidden from what history remains. goBack lets
 * the host step back through page history before leaving the fragment.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.js.JSCallJavaInterface
import com.brarovia.newyunketang.utils.AndroidUtil
import com.brarovia.newyunketang.utils.HeaderUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.widget.AppCompatWebView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CustomWebFragment : BaseFragment() {
    var type: Int = 0

    private var needClearHistory = false
    private var customWebTitle: String? = ""

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        ImmerseModeUtils.fitsStatusBarPadding(
            activity,
            requireView().findViewById<ConstraintLayout>(R.id.decor_view)
        )
        // With no arguments at all the !! throws; with arguments that lack EXTRA_TYPE the default
        // 0 is used.
        type = arguments?.getInt(EXTRA_TYPE, 0)!!
        // initWeb already starts the first load, so the refresh listener is attached only after
        // loading has begun.
        initWeb()
        initRefreshLayout()
    }

     override fun attachLayoutRes(): Int {
        return R.layout.fragment_custom_web
    }

    override fun initInjector() {

    }

    @OnClick(R.id.back)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                activity?.onBackPressed()
            }
        }
    }

    private fun initWeb() {
        customWebTitle = arguments?.getString(EXTRA_TITLE)
        requireView().findViewById<TextView>(R.id.title).text = customWebTitle
        val webSettings: WebSettings = requireView().findViewById<AppCompatWebView>(R.id.web_view).settings
        // A page served over https cannot pull in plain http resources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.userAgentString = HeaderUtil.getWebUserAgent()
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true)
        webSettings.setJavaScriptEnabled(true)
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.defaultTextEncodingName = "utf-8"
        webSettings.setGeolocationEnabled(false)
        // Page scripts reach this bridge as the global "Android"; it is given the hosting activity
        // and the page title.
        requireView().findViewById<AppCompatWebView>(R.id.web_view).addJavascriptInterface(
            JSCallJavaInterface(activity as AppCompatActivity, customWebTitle),
            "Android"
        )
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress can still arrive after the fragment's view is gone, and requireView
                // would then throw, so the nullable view is checked first.
                if (this@CustomWebFragment.view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout) == null) {
                    return
                }
                if (newProgress >= 100) {
                    if (requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.isRefreshing == true) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.finishRefresh()
                    }
                    // The flag is raised by loadUrl, so only the first completed load after each
                    // call clears history, making the freshly loaded page the root that goBack
                    // cannot leave.
                    if (needClearHistory) {
                        view?.clearHistory()
                        needClearHistory = false
                    }
                    // Runs on every finished load, so the back arrow matches the history after
                    // in-page navigation as well.
                    setBackViewVisible()
                }
            }
        })
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Each touch posts true to scrollEnableLiveData and keeps parent views from taking
                // the gesture; returning false lets the WebView still handle the event itself.
                scrollEnableLiveData.postValue(true)
                requireView().findViewById<AppCompatWebView>(R.id.web_view).requestDisallowInterceptTouchEvent(true)
                return false
            }
        })
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url: String = request?.url.toString()
                var override = false
                LogUtils.d("url:$url")
                // Payment schemes are handed to the installed WeChat / Alipay app
                if (url.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipays:")
                    || url.startsWith("alipay")
                ) {
                    // override is set before startActivity, so the WebView never tries to load the
                    // payment scheme itself, whether or not an app opens it.
                    try {
                        override = true
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(url)
                        )
                        startActivity(intent)
                    } catch (e: java.lang.Exception) {
                        override = true
                        LogUtils.d("拉起支付失败" + e.localizedMessage)
                        ToastUtil.getToast().show(
                            context?.applicationContext,
                            "请确保您的设备上已经安装微信或者支付宝"
                        )
                    }
                } else if (url.startsWith("http") && url.toHttpUrlOrNull()?.host != arguments?.getString(EXTRA_LOAD_URL)?.toHttpUrlOrNull()?.host) {
                    // pages of other sites open in the browser, away from the JS bridge
                    override = true
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    // Same-host links and any other schemes fall through to the default handling.
                    override = super.shouldOverrideUrlLoading(view, request)
                }
                return override
            }
        })
        loadUrl()
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh starts disabled, so the listener below fires only if refresh is enabled
        // or triggered elsewhere.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadUrl()
            }
        })
    }

    /**
     * Also serves as the refresh handler, rebuilding the URL each time so the current login and
     * agency tokens are used.
     */
    private fun loadUrl() {
        val url: String? = arguments?.getString(EXTRA_LOAD_URL)
        LogUtils.d("新版定制网页开始1:" + customWebTitle + " ,url:" + url)
        // A missing agency token becomes empty, which makes buildUrl skip the agencytoken
        // parameter.
        val agencytoken = UserManager.getAgencytoken() ?: ""
        val newUrl =
            url?.let {
                buildUrl(
                    activity as AppCompatActivity,
                    agencytoken,
                    it
                )
            }
        // The built URL carries the login tokens in its query, so only the part before it is logged
        LogUtils.d(
            "新版定制网页开始:" + customWebTitle + " ,url:" + newUrl?.substringBefore("?")
        )
        // Raised before loading so that onProgressChanged clears the history of the previous page
        // once this load completes.
        needClearHistory = true
        requireView().findViewById<AppCompatWebView>(R.id.web_view)?.loadUrl(newUrl)

    }

    /**
     * Returns true when the WebView consumed the back step, and false when it has no history left,
     * leaving the host to handle back itself.
     */
    fun goBack(): Boolean {
        if (requireView().findViewById<AppCompatWebView>(R.id.web_view).canGoBack()) {
            requireView().findViewById<AppCompatWebView>(R.id.web_view).goBack()
            setBackViewVisible()
            return true
        }
        return false
    }

    /**
     * The back arrow is visible only while the WebView has a page to return to.
     */
    fun setBackViewVisible() {
        val webView: WebView? = requireView().findViewById<AppCompatWebView>(R.id.web_view)
        if (webView?.canGoBack() == true) {
            requireView().findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.back).visibility = View.GONE
        }
    }

    /**
     * The WebView is stopped and destroyed while the view still exists, before the base class
     * tears the view down.
     */
    override fun onDestroyView() {
        view?.findViewById<AppCompatWebView>(R.id.web_view)?.let {
            it.stopLoading()
            it.removeAllViews()
            it.destroy()
        }
        super.onDestroyView()
    }

    /**
     * Set to true on every touch of the WebView; postValue allows setting it from any thread.
     */
    private val scrollEnableLiveData = MutableLiveData<Boolean>()

    companion object {

        // Argument keys read from this fragment's arguments bundle.
        const val EXTRA_LOAD_URL = "CustomWebFragment_EXTRA_LOAD_URL"
        const val EXTRA_TITLE = "CustomWebFragment_EXTRA_TITLE"
        const val EXTRA_TYPE = "CustomWebFragment_EXTRA_TYPE"

        /**
         * Adds the device id, the login tokens and, when given, the agency token
         * to [url] wherever the URL does not already carry a value for them.
         */
        fun buildUrl(
            context: Context,
            agencyToken: String,
            url: String
        ): String {
            val user = UserManager.getInstance().loginUser
            // toHttpUrlOrNull gives null for anything that is not a well-formed http or https URL;
            // every builder call is then skipped, and the result is the string "null".
            val httpUrl = url.toHttpUrlOrNull()
            val newBuilder = httpUrl?.newBuilder()
            val mac = httpUrl?.queryParameter("mac")
            if (TextUtils.isEmpty(mac)) {
                newBuilder?.removeAllQueryParameters("mac")
                newBuilder?.addQueryParameter(
                    "mac",
                    AndroidUtil.getDeviceId(context.applicationContext)
                )
            }
            // Same rule for the login user's token: a value already in the URL is kept, and only a
            // missing or empty one is filled in.
            val oauthToken = httpUrl?.queryParameter("oauth_token")
            if (TextUtils.isEmpty(oauthToken)) {
                newBuilder?.removeAllQueryParameters("oauth_token")
                newBuilder?.addQueryParameter(
                    "oauth_token",
                    user.oauth_token
                )
            }
            val oauthTokenSecret = httpUrl?.queryParameter("oauth_token_secret")
            if (TextUtils.isEmpty(oauthTokenSecret)) {
                newBuilder?.removeAllQueryParameters("oauth_token_secret")
                newBuilder?.addQueryParameter(
                    "oauth_token_secret",
                    user.oauth_token_secret
                )
            }
            // An empty agency token adds nothing, and an agencytoken already in the URL is never
            // overwritten.
            if (agencyToken.isNotEmpty()) {
                val agencytokenoldUrl =
                    httpUrl?.queryParameter("agencytoken")
                if (TextUtils.isEmpty(agencytokenoldUrl)) {
                    newBuilder?.removeAllQueryParameters("agencytoken")
                    newBuilder?.addQueryParameter(
                        "agencytoken",
                        agencyToken
                    )
                }
            }
            // Parameters that were already present keep their place, and the ones added here
            // follow in the order mac, oauth_token, oauth_token_secret, agencytoken.
            return newBuilder?.build().toString()
        }
    }
}
