/*
 * Shows an exam page from a server-supplied URL in a WebView, with back and close icons over it.
 * initViews sets up the WebView and asks the presenter to load the exam. The presenter answers
 * through showLoadExam, which adds the device id to the URL and loads it. While pages load, the
 * chrome client and goBack keep the back and close icons in step with the WebView's history. Touch
 * listeners publish through scrollEnableLiveData whether the page may take the scroll.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.injector.components.DaggerExamMainComponent
import com.brarovia.newyunketang.injector.modules.ExamModule
import com.brarovia.newyunketang.model.entity.ExamEntity
import com.brarovia.newyunketang.presenter.ExamContract
import com.brarovia.newyunketang.presenter.ExamPresenter
import com.brarovia.newyunketang.utils.AndroidUtil
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.utils.ToastUtil
import com.brarovia.newyunketang.widget.AppCompatWebView

import javax.inject.Inject

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * At ERROR level, any use of this class fails to compile, and the IDE offers CustomWebFragment as
 * the replacement.
 */
@Deprecated(
    message = "使用通用类 CustomWebFragment",
    replaceWith = ReplaceWith("CustomWebFragment", imports = ["com.brarovia.newyunketang.view.home.fragment"]),
    level = DeprecationLevel.ERROR
)
class ExamFragment : BaseFragment(), ExamContract.View {

    @Inject
    lateinit var examPresenter: ExamPresenter

    /**
     * Gets a value on every touch of the WebView, from whichever touch listener is in place.
     * Because postValue is used, observers receive it on the main thread.
     */
    val scrollEnableLiveData = MutableLiveData<Boolean>()

    /**
     * examPresenter is lateinit and is only assigned by this inject call, so this must run before
     * initViews calls examPresenter.loadExam().
     */
    override fun initInjector() {
        DaggerExamMainComponent.builder()
            .examModule(ExamModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
            .build()
            .inject(this)
    }

    /**
     * The WebView is set up before the exam is requested, so the URL that showLoadExam later loads
     * goes into an already configured WebView.
     */
    override fun initViews(view: View, savedInstanceState: Bundle?) {
        ImmerseModeUtils.fitsStatusBarPadding(activity, requireView().findViewById<ConstraintLayout>(R.id.decor_view))
        initWebView()
        examPresenter.loadExam()
    }

    private fun initWebView() {
        requireView().findViewById<AppCompatWebView>(R.id.web_view).run {
            settings.run {
                // An https page loads no http resources.
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                setSupportZoom(true)
                setSupportMultipleWindows(true)
                javaScriptCanOpenWindowsAutomatically = true
                javaScriptEnabled = true
                loadsImagesAutomatically = true
                domStorageEnabled = true
                setAppCacheEnabled(false)
                // With the app cache off and LOAD_NO_CACHE, every page load goes to the network
                // and does not reuse cached copies.
                cacheMode = WebSettings.LOAD_NO_CACHE
                defaultTextEncodingName = "utf-8"
                setGeolocationEnabled(false)
            }
        }
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setWebChromeClient(object :
            WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the page has finished loading and its history may have changed, so the
                // back and close icons are re-evaluated, while the fragment still has its view.
                if (newProgress >= 100 && this@ExamFragment.view != null) {
                    setBackViewVisible()
                }
            }
        })
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setWebViewClient(object :
            WebViewClient() {
            // Payment scheme URLs are handed to an external app through ACTION_VIEW, and true
            // tells the WebView not to load them itself. All other URLs go to the default
            // handling.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtils.d("url:$url")
                return if (url.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipays:")
                    || url.startsWith("alipay")
                ) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        LogUtils.d("拉起支付失败" + e.localizedMessage)
                        ToastUtil.getToast()
                            .show(
                                context?.applicationContext,
                                "请确保您的设备上已经安装微信或者支付宝"
                            )
                    }
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }
        })
        requireView().findViewById<AppCompatWebView>(R.id.web_view).setOnTouchListener(object :
            View.OnTouchListener {
            // This default listener always allows scrolling and stops parent views from
            // intercepting the gesture. It returns false so the WebView still handles the touch
            // itself.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                scrollEnableLiveData.postValue(true)
                requireView().findViewById<AppCompatWebView>(R.id.web_view)
                    .requestDisallowInterceptTouchEvent(true)
                return false
            }
        })
    }

    // Allows scrolling only for touches inside the page area whose height the page reports
    inner class JsScrollHeight {

        @JavascriptInterface
        fun getScrollHeight(height: Int) {
            // The reported height is extended by 58dp. For example, height 1000 on a device where
            // 58dp is 174px gives h = 1174.
            val h = height + DensityUtils.dp2px(58f)
            requireView().findViewById<AppCompatWebView>(R.id.web_view).setOnTouchListener(object :
                View.OnTouchListener {
                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    // Scrolling is allowed only when all of these hold: the event is a down, move
                    // or up; it lies within the screen width and above h; and the WebView has no
                    // history to go back to. Any other event, such as a cancel, or any touch once
                    // the user has navigated, posts false.
                    if ((event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) && event.x > 0 && event.x < ScreenUtils.getScreenWidth() && event.y > 0 && event.y < h && !requireView().findViewById<AppCompatWebView>(
                            R.id.web_view
                        ).canGoBack()
                    ) {
                        scrollEnableLiveData.postValue(true)
                    } else {
                        scrollEnableLiveData.postValue(false)
                    }
                    // Returning false lets the WebView process every touch, whatever value was
                    // posted.
                    return false
                }
            })
        }
    }


    /**
     * The back icon goes through the activity's back handling, while the close icon ends the
     * activity directly.
     */
    @OnClick(R.id.back, R.id.close)
    fun onClick(view: View) {
        when (view.id) {
            R.id.back -> activity?.onBackPressed()
            R.id.close -> activity?.finish()
        }
    }


    override fun attachLayoutRes(): Int = R.layout.fragment_main

    override fun loadExamComplete() {

    }

    override fun showLoadExam(examEntity: ExamEntity?) {
        if (examEntity == null || examEntity.code != 0L) return
        // The device id is appended as the "mac" query parameter, and HttpUrl encodes its value.
        // Without a valid newBank URL nothing is loaded.
        (examEntity.data?.url?.newBank?.toHttpUrlOrNull()
            ?.newBuilder()
            ?.addQueryParameter("mac", AndroidUtil.getDeviceId(context?.applicationContext))
            ?.build())?.let { requireView().findViewById<AppCompatWebView>(R.id.web_view).loadUrl(it.toString()) }
    }


    /**
     * Returns true when it took one step back in the WebView history and updated the icons. It
     * returns false without doing anything when there is no history, leaving back handling to the
     * caller.
     */
    fun goBack(): Boolean {
        return if (requireView().findViewById<AppCompatWebView>(R.id.web_view).canGoBack()) {
            requireView().findViewById<AppCompatWebView>(R.id.web_view).goBack()
            setBackViewVisible()
            true
        } else {
            false
        }
    }

    /**
     * The back and close icons are always shown or hidden together: shown only while the WebView
     * can go back.
     */
    fun setBackViewVisible() {
        if (requireView().findViewById<AppCompatWebView>(R.id.web_view)?.canGoBack() == true) {
            requireView().findViewById<ImageView?>(R.id.back)?.visibility = View.VISIBLE
            requireView().findViewById<ImageView?>(R.id.close)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView?>(R.id.back)?.visibility = View.GONE
            requireView().findViewById<ImageView?>(R.id.close)?.visibility = View.GONE
        }
    }


    override fun onDestroyView() {
        // Runs while the view is still there. destroy() runs last, after loading stops and the
        // child views are removed.
        view?.findViewById<AppCompatWebView?>(R.id.web_view)?.stopLoading()
        view?.findViewById<AppCompatWebView?>(R.id.web_view)?.removeAllViews()
        view?.findViewById<AppCompatWebView?>(R.id.web_view)?.destroy()
        super.onDestroyView()
    }
}
