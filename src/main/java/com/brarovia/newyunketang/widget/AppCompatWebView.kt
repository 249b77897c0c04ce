/*
 * A WebView whose constructors all set up a default WebViewClient after calling the base class.
 * With that client, links open inside this view instead of being handed to another app.
 */
package com.brarovia.newyunketang.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView that is always created with the application context.
 **/
class AppCompatWebView : WebView {

    /**
     * Delegates to the two-argument constructor, which calls init too, so on this path init runs
     * twice.
     */
    constructor(context: Context) : this(context.applicationContext, null) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context.applicationContext, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context.applicationContext,
        attrs,
        defStyle
    ) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context.applicationContext,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init()
    }

    fun init() {
        webViewClient = WebViewClient()
    }
}
