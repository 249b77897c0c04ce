/*
 * Pull-to-refresh header for the SmartRefreshLayout library. It is a SimpleComponent holding one
 * centered TextView, whose text the refresh layout changes through onStateChanged and onFinish.
 * The init block builds the view in code, so no layout resource is involved, and it starts out on
 * the pull prompt.
 */
package com.brarovia.newyunketang.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarovia.newyunketang.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * Pull-to-refresh header showing one line of text for the current refresh state.
 */
class CustomRefreshHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SimpleComponent(context, attrs, 0), RefreshHeader {

    /**
     * Created with the component's own context and added to it in init.
     */
    private val stateText = TextView(context)

    init {
        // Converts 16 dp to pixels; for example, density 2.0 gives 32 px above and below the text.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        stateText.setTextColor(Color.DKGRAY)
        stateText.setText(R.string.refresh_header_pull)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Centers the text within this RelativeLayout-based component whatever its height.
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        addView(stateText, params)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Any other state, such as None, leaves the last text in place, so the finish result stays
        // until the next pull sets the prompt again.
        when (newState) {
            RefreshState.PullDownToRefresh -> stateText.setText(R.string.refresh_header_pull)
            RefreshState.ReleaseToRefresh -> stateText.setText(R.string.refresh_header_release)
            RefreshState.Refreshing -> stateText.setText(R.string.refresh_header_refreshing)
            else -> {
            }
        }
    }

    /**
     * Shows the result, which stays for the returned 300 ms before the header closes.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        stateText.setText(if (success) R.string.refresh_header_finish else R.string.refresh_header_failed)
        return 300
    }
}
