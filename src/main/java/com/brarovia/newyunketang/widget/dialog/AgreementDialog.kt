/*
 * Consent dialog. The message is a formatted string that contains two link labels, and link finds
 * each label and covers it with a URLSpan pointing to a URL from BuildConfig. Both buttons report
 * to onDialogClick before dismissing, and they only dismiss when it is null.
 */
package com.brarovia.newyunketang.widget.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import com.brarovia.newyunketang.BuildConfig
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog
import com.brarovia.newyunketang.utils.ScreenUtils
import kotlin.math.roundToInt

/**
 * Asks the user to accept the user agreement and the privacy policy, both linked. Back and outside
 * touches do not close it; each button calls the listener, then dismisses.
 */
class AgreementDialog : BaseDialog() {

    /**
     * A plain field, so a recreated instance of this dialog starts with it null.
     */
    var onDialogClick: OnDialogClick? = null

    override fun setDialogHeight(): Int? = null

    /**
     * 80% of the screen width, for example 1080 px gives 864; the height is left to the layout.
     */
    override fun setDialogWidth(): Int? = (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()

    override fun setDialogLayout(): Int? = R.layout.dialog_agreement

    override fun setDialogThem(): Int? = R.style.custom_dialog

    override fun initWidget() {
        isCancelable = false
        // requireView throws unless initWidget runs after the dialog's view exists.
        val view = requireView()
        val userProfile = getString(R.string.dialog_agreement_user_profile)
        val privacyPolicy = getString(R.string.dialog_agreement_privacy_policy)
        // The labels are substituted into the message, so link can find them again in the result.
        val msg = SpannableString(getString(R.string.dialog_agreement_msg, userProfile, privacyPolicy))
        link(msg, userProfile, BuildConfig.userProfileLink)
        link(msg, privacyPolicy, BuildConfig.privacyPolicyLink)
        view.findViewById<TextView>(R.id.agreement_msg).apply {
            text = msg
            // LinkMovementMethod makes the URLSpans respond to taps; without it the links would be
            // styled but inert.
            movementMethod = LinkMovementMethod.getInstance()
        }
        view.findViewById<View>(R.id.agreement_ok).setOnClickListener {
            onDialogClick?.ok()
            dismiss()
        }
        view.findViewById<View>(R.id.agreement_cancel).setOnClickListener {
            onDialogClick?.cancel()
            dismiss()
        }
    }

    /**
     * The label must occur in msg, because otherwise indexOf gives -1 and setSpan throws. Only the
     * first occurrence is linked.
     */
    private fun link(msg: SpannableString, label: String, url: String) {
        val start = msg.indexOf(label)
        msg.setSpan(URLSpan(url), start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Both callbacks run from a button click, before the dialog dismisses.
     */
    interface OnDialogClick {
        fun ok()

        fun cancel()
    }
}
