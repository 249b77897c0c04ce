/*
 * Shows one message passed in by intent: a title and type label chosen from the message type, the
 * send time formatted from seconds, and the HTML body rendered in a WebView with images scaled to
 * the screen. Dagger injects ReadMessagePresenter in initInjector, and initViews uses it to mark
 * the message read when it has an id. When the presenter reports success through showReadMessage,
 * the activity sets RESULT_OK so the screen that opened it can tell the message was read.
 * onDestroy stops and destroys the WebView before the base class tears down.
 */
package com.brarovia.newyunketang.view.home.activity

import android.app.Activity
import android.view.View
import android.webkit.WebSettings
import android.widget.TextView

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.injector.components.DaggerMessageDetailComponent
import com.brarovia.newyunketang.injector.modules.ReadMessageModule
import com.brarovia.newyunketang.model.entity.MessageEntity
import com.brarovia.newyunketang.model.entity.SimpleEntity
import com.brarovia.newyunketang.presenter.ReadMessageContract
import com.brarovia.newyunketang.presenter.ReadMessagePresenter
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.HeaderUtil
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.view.home.fragment.MessageFragment
import com.brarovia.newyunketang.widget.AppCompatWebView
import com.brarovia.video.utils.TimeUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class MessageDetailActivity : BaseActivity(), ReadMessageContract.View {

    companion object {

        /**
         * 传递给[MessageDetailActivity]消息数据参数名
         */
        const val EXTRA_MESSAGE_INFO = "MessageDetailActivity_EXTRA_MESSAGE_INFO"

    }

    override fun attachLayoutRes(): Int = R.layout.activity_message_detail

    override fun initInjector() {
        // Builds the component from ReadMessageModule bound to this view plus the shared net
        // component; readMessagePresenter is set only by this inject call, so it must run before
        // initViews reads the presenter.
        DaggerMessageDetailComponent
            .builder()
            .readMessageModule(ReadMessageModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
            .build().inject(this)
    }

    @Inject
    lateinit var readMessagePresenter: ReadMessagePresenter

    override fun initViews() {
        ImmerseModeUtils.openStatusBarDarkMode(this)
        // The message may be absent, so each later use goes through a safe call: the time stays
        // unset, no HTML is loaded and no read request is sent.
        val messageInfo = intent.getParcelableExtra<MessageEntity.Data.MessageInfo>(EXTRA_MESSAGE_INFO)

        // A missing type defaults to 0, and every value other than MESSAGE_TYPE_SCHOOL falls to
        // the lesson label, for the title and for the type field alike.
        val messageType =
                intent.getIntExtra(MessageFragment.EXTRA_MESSAGE_TYPE, 0)
        findViewById<TextView>(R.id.activity_title).setText(
                when (messageType) {
                    MessageFragment.MESSAGE_TYPE_SCHOOL -> R.string.message_type_school
                    else -> R.string.message_type_lesson
                }
        )
        findViewById<TextView>(R.id.message_type).setText(
                when (messageType) {
                    MessageFragment.MESSAGE_TYPE_SCHOOL -> R.string.message_type_school
                    else -> R.string.message_type_lesson
                }
        )

        // 时间以秒为单位，转为毫秒
        findViewById<TextView>(R.id.message_time).text =
                messageInfo?.time?.let { TimeUtils.millis2String(it * 1000, DEFAULT_FORMAT) }

        initWebView(messageInfo?.content)

        // The read request goes out only when the message has an id; its answer arrives in
        // showReadMessage.
        messageInfo?.id?.let { readMessagePresenter.readMessage(it) }

    }

    /**
     * A property initializer runs when the activity is constructed, so the format is ready before
     * initViews uses it even though it is declared below.
     */
    private val DEFAULT_FORMAT: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())

    @OnClick(R.id.back_button)
    fun onClick(view: View) = onBackPressed()


    private fun initWebView(data: String?) {

        val webSettings = findViewById<AppCompatWebView>(R.id.web_view).settings

        // Settings are applied before the null check below, so the WebView is configured even when
        // there is no content to load.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        webSettings.userAgentString = HeaderUtil.getUserAgent()

        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // 设置 支持javascript
        webSettings.javaScriptEnabled = true;
        webSettings.setLoadsImagesAutomatically(true);

        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(false);

        // 设置编码格式
        webSettings.defaultTextEncodingName = "utf-8"

        // disable access location API
        webSettings.setGeolocationEnabled(false);


        // With null content the WebView stays empty and nothing is loaded.
        if (data == null) {
            return
        }

        // 图片宽度适应屏幕，左右共留50dp
        val density = ScreenUtils.getScreenDensity()
        val width = ScreenUtils.getScreenWidth()
        // For example, on a 1080px-wide screen at density 3 where dp2px(50f) gives 150, imgWidth
        // is 930 and scaleWidth is 310, so images are forced to 310 CSS px.
        val imgWidth = width.toFloat() - DensityUtils.dp2px(50f)
        val scaleWidth = imgWidth / density
        var finalHtmlData = data
        // The style rule is appended after the content, then the whole string is wrapped in body
        // and then html.
        finalHtmlData += "<style>img{width:${scaleWidth}px !important} </style>"
        finalHtmlData = "<body>$finalHtmlData</body>"
        finalHtmlData = "<html>$finalHtmlData</html>"
        // A null base URL and history URL load the string directly as UTF-8 HTML.
        findViewById<AppCompatWebView>(R.id.web_view).loadDataWithBaseURL(
                null, finalHtmlData, "text/html", "UTF-8", null
        )

    }




    override fun onDestroy() {
        // Stop, remove children and destroy run in that order, and before super.onDestroy.
        findViewById<AppCompatWebView>(R.id.web_view)?.let {
            it.stopLoading()
        }
        findViewById<AppCompatWebView>(R.id.web_view)?.let {
            it.removeAllViews()
        }
        findViewById<AppCompatWebView>(R.id.web_view)?.let {
            it.destroy()
        }
        super.onDestroy()

    }

    override fun readMessageComplete() {

    }

    override fun showReadMessage(simpleEntity: SimpleEntity) {
        // RESULT_OK is set only when code is 0 and isData is true; in any other case the result is
        // left as it was.
        if (simpleEntity.code == 0L && simpleEntity.isData){
            setResult(Activity.RESULT_OK)
        }
    }


}
