/*
 * Subclass of ShareDialog that only swaps the argument key prefix and adds an image URL to the
 * parameters its parent builds. The image key is written out in full rather than built from
 * keyPrefix.
 */
package com.brarovia.newyunketang.widget.dialog

import cn.sharesdk.framework.Platform

/**
 * ShareDialog with an image: its arguments are prefixed "SimpleShareDialog_" and add
 * "SimpleShareDialog_EXTRACT_SHARE_IMG_URL".
 */
class SimpleShareDialog : ShareDialog() {

    override val keyPrefix = "SimpleShareDialog_"

    override fun shareParams(): Platform.ShareParams = super.shareParams().apply {
        imageUrl = arguments?.getString("SimpleShareDialog_EXTRACT_SHARE_IMG_URL")
    }
}
