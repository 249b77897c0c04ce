/*
 * Fills a shared plain layout with the subclass's title resource and content text, and closes the
 * screen when the back view is tapped; the default null pageContent leaves the content view empty.
 */
package com.brarovia.newyunketang.base

import android.view.View
import android.widget.TextView
import com.brarovia.newyunketang.R

/**
 * The plainest screen: a title, and the text that the caller's extras carry.
 */
abstract class PlainPageActivity : BaseActivity() {

    protected abstract fun pageTitle(): Int

    protected open fun pageContent(): CharSequence? = null

    override fun attachLayoutRes(): Int = R.layout.activity_plain

    override fun initInjector() {
    }

    override fun initViews() {
        findViewById<TextView>(R.id.activity_title).setText(pageTitle())
        findViewById<TextView>(R.id.content).text = pageContent()
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }
}
