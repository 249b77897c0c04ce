/*
 * Update prompt. initWidget reads the version info from the arguments, sets cancelability and the
 * cancel button's visibility from its force flag, and wires OK and cancel to the listener set
 * through setOnUpdateDialogClickListener. Before calling the listener, cancel writes the offered
 * version to shared preferences.
 */
package com.brarovia.newyunketang.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.brarovia.newyunketang.CSDConstant
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog
import com.brarovia.newyunketang.model.entity.VersionEntity
import com.brarovia.newyunketang.utils.ScreenUtils
import kotlin.math.roundToInt

/**
 * Offers the new version in the argument "UpdateDialog_EXTRA_UPDATE_INFO". A forced update
 * (isForceUpdate 1) has no cancel button, cannot be closed and stays after OK. Cancelling a normal
 * update skips this version: SetActivity reads it back and does not offer it again.
 */
class UpdateDialog : BaseDialog() {

    /**
     * Private, so it can be set only through setOnUpdateDialogClickListener. When it is null, the
     * buttons only dismiss, and a forced OK does nothing visible.
     */
    private var onUpdateDialogClickListener: OnUpdateDialogClickListener? = null

    override fun setDialogHeight(): Int? = null

    override fun setDialogWidth(): Int? = (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()

    override fun setDialogLayout(): Int? = R.layout.dialog_update

    override fun setDialogThem(): Int? = R.style.custom_dialog

    override fun initWidget() {
        // Without this argument, initWidget returns before touching any view. The layout then
        // shows as inflated, with no listeners and default cancelability.
        val info = arguments?.getParcelable<VersionEntity.VersionInfo>("UpdateDialog_EXTRA_UPDATE_INFO") ?: return
        // Only the value 1 forces the update; any other value, for example 0 or 2, makes it a
        // normal one.
        val force = info.isForceUpdate == 1
        isCancelable = !force
        val view = requireView()
        // The version string is substituted into the title format.
        view.findViewById<TextView>(R.id.update_title).text = getString(R.string.dialog_update_title_format, info.version)
        view.findViewById<TextView>(R.id.update_content).text = info.content
        view.findViewById<View>(R.id.update_ok).setOnClickListener {
            onUpdateDialogClickListener?.ok()
            // For a forced update the dialog stays open, so OK can be tapped again and calls the
            // listener each time.
            if (!force) dismiss()
        }
        val cancel = view.findViewById<View>(R.id.update_cancel)
        cancel.visibility = if (force) View.GONE else View.VISIBLE
        cancel.setOnClickListener {
            // Stores the version under SP_CHECK_VERSION in the SP_NAME_NO_WIFI file, replacing any
            // version skipped earlier. apply writes to disk in the background.
            requireContext().getSharedPreferences(CSDConstant.SP_NAME_NO_WIFI, Context.MODE_PRIVATE)
                .edit().putString(CSDConstant.SP_CHECK_VERSION, info.version).apply()
            // The listener runs after apply has updated the in-memory preferences, so it can
            // already read the skipped version.
            onUpdateDialogClickListener?.cancel()
            dismiss()
        }
    }

    fun setOnUpdateDialogClickListener(onUpdateDialogClickListener: OnUpdateDialogClickListener) {
        this.onUpdateDialogClickListener = onUpdateDialogClickListener
    }

    interface OnUpdateDialogClickListener {
        fun ok()

        fun cancel()
    }
}
