/*
 * Dialog with three share targets and a cancel button. Each target button fetches the ShareSDK
 * platform by name, attaches a listener that toasts the outcome, shares what shareParams builds,
 * and dismisses at once. The result arrives later through the listener. shareParams and keyPrefix
 * are open, so a subclass can read other argument keys and add fields, as SimpleShareDialog does.
 */
package com.brarovia.newyunketang.widget.dialog

import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.tencent.qzone.QZone
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseDialog
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.utils.ToastUtil
import java.util.HashMap
import kotlin.math.roundToInt

/**
 * Shares the link in the arguments "ShareDialog_EXTRACT_SHARE_URL", "..._TITLE" and "..._CONTENT"
 * to QQ, QZone or Sina Weibo through ShareSDK, and toasts the result.
 */
open class ShareDialog : BaseDialog() {

    /** Prefix of the argument keys. */
    protected open val keyPrefix = "ShareDialog_"

    override fun setDialogHeight(): Int? = null

    override fun setDialogWidth(): Int? = (ScreenUtils.getScreenWidth() * 0.8f).roundToInt()

    override fun setDialogLayout(): Int? = R.layout.dialog_share

    override fun setDialogThem(): Int? = R.style.custom_dialog

    override fun initWidget() {
        val view = requireView()
        // Each button passes its platform's NAME constant, the name ShareSDK.getPlatform looks up.
        view.findViewById<View>(R.id.share_qq).setOnClickListener { share(QQ.NAME) }
        view.findViewById<View>(R.id.share_qzone).setOnClickListener { share(QZone.NAME) }
        view.findViewById<View>(R.id.share_weibo).setOnClickListener { share(SinaWeibo.NAME) }
        view.findViewById<View>(R.id.share_cancel).setOnClickListener { dismiss() }
    }

    /**
     * Built fresh for each share; a missing Bundle or key leaves that field null.
     */
    protected open fun shareParams(): Platform.ShareParams = Platform.ShareParams().apply {
        // Keys are keyPrefix plus a suffix, for example "ShareDialog_EXTRACT_SHARE_TITLE", or
        // "SimpleShareDialog_EXTRACT_SHARE_TITLE" in the subclass.
        title = arguments?.getString(keyPrefix + "EXTRACT_SHARE_TITLE")
        text = arguments?.getString(keyPrefix + "EXTRACT_SHARE_CONTENT")
        url = arguments?.getString(keyPrefix + "EXTRACT_SHARE_URL")
    }

    private fun share(platformName: String) {
        // The toasts may come after this dialog has gone, so they use the application context.
        val context = requireContext().applicationContext
        val platform = ShareSDK.getPlatform(platformName)
        // Attached before share is called, so the outcome callbacks reach this listener.
        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onComplete(platform: Platform, action: Int, result: HashMap<String, Any>) {
                ToastUtil.getToast().show(context, context.getString(R.string.dialog_share_complete))
            }

            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                // If throwable.message is null, the format shows the word null in its place.
                ToastUtil.getToast().show(context, context.getString(R.string.dialog_share_error_format, throwable.message))
            }

            override fun onCancel(platform: Platform, action: Int) {
                ToastUtil.getToast().show(context, context.getString(R.string.dialog_share_cancel))
            }
        })
        // shareParams reads the arguments now; the dialog then dismisses without waiting for the
        // result.
        platform.share(shareParams())
        dismiss()
    }
}
