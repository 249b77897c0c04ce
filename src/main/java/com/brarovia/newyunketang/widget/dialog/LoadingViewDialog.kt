/*
 * A loading dialog that BaseDialog sizes itself, since width and height are null. initWidget turns
 * off closing by back press and by touches outside.
 */
package com.brarovia.newyunketang.widget.dialog

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog

class LoadingViewDialog : BaseDialog() {
    override fun setDialogHeight(): Int? = null

    override fun setDialogWidth(): Int? = null

    override fun setDialogLayout(): Int? = R.layout.dialog_loading_view

    override fun setDialogThem(): Int? = R.style.custom_dialog

    override fun initWidget() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
