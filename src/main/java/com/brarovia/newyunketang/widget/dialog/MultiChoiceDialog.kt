/*
 * Two-button confirmation dialog. initWidget reads the title and message from the arguments
 * Bundle. Each button reports through onDialogClickListener and then dismisses. The width is 80%
 * of the screen, and the layout decides the height.
 */
package com.brarovia.newyunketang.widget.dialog

import android.view.View
import android.widget.TextView
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog
import com.brarovia.newyunketang.utils.ScreenUtils
import kotlin.math.roundToInt

/**
 * A title, a message and OK / cancel, from the arguments "Tips_Dialog_DIALOG_TITLE" and
 * "Tips_Dialog_DIALOG_MSG". Each button calls the listener, then dismisses.
 */
class MultiChoiceDialog : BaseDialog() {

    /**
     * May be null, in which case both buttons only dismiss.
     */
    var onDialogClickListener: OnDialogClickListener? = null

    override fun setDialogHeight(): Int? = null

    override fun setDialogWidth(): Int? = (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()

    override fun setDialogLayout(): Int? = R.layout.dialog_multi_choice

    override fun setDialogThem(): Int? = R.style.custom_dialog

    override fun initWidget() {
        val view = requireView()
        // A missing Bundle or key yields null, which leaves the TextView empty.
        view.findViewById<TextView>(R.id.dialog_title).text = arguments?.getString("Tips_Dialog_DIALOG_TITLE")
        view.findViewById<TextView>(R.id.dialog_msg).text = arguments?.getString("Tips_Dialog_DIALOG_MSG")
        // The callback runs first, so it can still use the dialog before it closes.
        view.findViewById<View>(R.id.dialog_ok).setOnClickListener {
            onDialogClickListener?.clickOk()
            dismiss()
        }
        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener {
            onDialogClickListener?.clickCancel()
            dismiss()
        }
    }

    interface OnDialogClickListener {
        fun clickOk()

        fun clickCancel()
    }
}
