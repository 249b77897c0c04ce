/*
 * A sign-in prompt that counts down on a main-thread Handler. Each tick shows the remaining
 * seconds as two digits, and the dialog dismisses itself when the count reaches zero. Tapping
 * sign_in notifies the listener and then dismisses. onPause and onResume toggle isPause so that a
 * countdown ending while the dialog is paused is finished on resume.
 */
package com.brarovia.newyunketang.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View

import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog
import com.brarovia.newyunketang.utils.ScreenUtils
import kotlinx.android.synthetic.main.dialog_sign_in.*
import kotlin.math.roundToInt

class SignInKTDialog : BaseDialog() {

    /**
     * Starting count. Each tick decrements before it displays, so the first label shown is "13"
     * after one second, and zero is reached after 14 ticks.
     */
    private val TIME_COUNT = 14

    /**
     * 倒计时剩余秒数
     */
    private var currentTime: Int = 0

    private var isStart = false

    /**
     * 是否暂停
     */
    private var isPause: Boolean = false

    private val WHAT_COUNT_DOWN = 10
    private var handler: Handler? = null

    private var onClickListener: OnClickListener? = null

    override fun setDialogHeight(): Int? = null

    /**
     * Width is 80% of the screen, for example 864 px on a 1080 px screen.
     */
    override fun setDialogWidth(): Int? = (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()

    override fun setDialogLayout(): Int? = R.layout.dialog_sign_in

    override fun setDialogThem(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The handler must exist before initWidget starts the countdown, because countDown does
        // nothing while handler is null.
        initHandler()
        isCancelable = false
    }

    override fun initWidget() {
        startTime()
    }

    @OnClick(R.id.sign_in)
    fun onClick(view: View?) {
        when (view?.id) {
            R.id.sign_in -> {
                onClickListener?.onClick()
                dismiss()
            }
        }
    }

    private fun initHandler() {
        if (handler == null) {
            handler = object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (msg.what == WHAT_COUNT_DOWN) {
                        currentTime--
                        if (currentTime > 0) {
                            second.text = StringBuilder().apply {
                                append(if (currentTime < 10) "0" else "")
                                append(currentTime.toString())
                            }.toString()
                            countDown()
                        } else {
                            // If the dialog is paused when the count hits zero, dismissal is left
                            // to onResume.
                            if (dialog != null && dialog!!.isShowing && isStart && !isPause) {
                                dismiss()
                            }
                            isStart = false
                        }
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Dismisses a countdown that reached zero while the dialog was paused.
        if (isPause && currentTime < 1) {
            dismiss()
        }
        isPause = false
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dropping the pending tick ends the self-rescheduling loop, so no tick runs after
        // dismissal.
        handler?.removeMessages(WHAT_COUNT_DOWN)
    }

    private fun countDown() {
        handler?.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000)
    }


    private fun startTime() {
        isStart = true
        currentTime = TIME_COUNT
        countDown()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    interface OnClickListener {
        fun onClick()
    }

}
