/*
 * Shows an exam page in a WebView. The page's address comes from the presenter. Dagger injects
 * examPresenter, and initViews then sets up the status bar and WebView before asking the presenter
 * for the exam. The presenter calls back showLoadExam, which builds the exam URL and loads it.
 * Back presses walk the page's history before closing the activity, and onDestroy tears the
 * WebView down before the activity itself is destroyed.
 */
package com.brarovia.newyunketang.view.home.activity

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebViewClient

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.injector.components.DaggerExamMainComponent
import com.brarovia.newyunketang.injector.modules.ExamModule
import com.brarovia.newyunketang.model.entity.ExamEntity
import com.brarovia.newyunketang.presenter.ExamContract
import com.brarovia.newyunketang.presenter.ExamPresenter
import com.brarovia.newyunketang.utils.AndroidUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_exam.*

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class ExamActivity2 : BaseActivity(), ExamContract.View {
    @Inject
    lateinit var examPresenter:ExamPresenter


    /**
     * examPresenter is lateinit, so initViews can only use it after this inject call has run; the
     * module ties the presenter to this view and the net component supplies shared network
     * dependencies.
     */
    override fun initInjector() {
        DaggerExamMainComponent.builder().examModule(ExamModule(this)).netComponent(
            NetComponentHelper.getNetComponent())
            .build().inject(this)
    }

    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        // The WebView is configured before loadExam, so any URL the presenter delivers is loaded
        // with these settings already in place.
        initWebView()
        examPresenter.loadExam()
    }

    @OnClick(R.id.back)
    fun onClick(view: View?){
        onBackPressed()
    }

    /**
     * Back first steps through the WebView's own history; the activity closes only when there is
     * no earlier page.
     */
    override fun onBackPressed() {
        if (web_view.canGoBack()) {
            web_view.goBack()
        } else {
            super.onBackPressed()
        }

    }

    private fun initWebView(){
        val settings: WebSettings = web_view.getSettings()
        // Never allowing mixed content stops a secure page from loading insecure subresources; the
        // plain WebViewClient set below keeps link navigation inside this view.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setJavaScriptEnabled(true)
        settings.setLoadsImagesAutomatically(true)
        settings.setDomStorageEnabled(true)
        settings.setAppCacheEnabled(false)
        settings.setDefaultTextEncodingName("utf-8")
        settings.setGeolocationEnabled(false)
        web_view.setWebViewClient(WebViewClient())
    }

    override fun showLoadExam(examEntity: ExamEntity) {
        // Only response code 0 loads anything; any other code leaves the WebView blank with no
        // message.
        if(examEntity.code == 0L){
            val url = examEntity.data.url.newBank?.toHttpUrlOrNull()?.newBuilder()?.encodedPath("/userExam")?.addQueryParameter("mac", AndroidUtil.getDeviceId(applicationContext))?.build()
            LogUtils.d("exam url:$url")
            url?.let { web_view.loadUrl(it.toString()) }

        }
    }

    override fun loadExamComplete() {
    }


    override fun attachLayoutRes(): Int {
        return R.layout.activity_exam
    }

    /**
     * Loading is stopped and child views removed before destroy, and all of this happens before
     * super.onDestroy.
     */
    override fun onDestroy() {
        web_view?.stopLoading()
        web_view?.removeAllViews()
        web_view?.destroy()
        super.onDestroy()

    }
}
