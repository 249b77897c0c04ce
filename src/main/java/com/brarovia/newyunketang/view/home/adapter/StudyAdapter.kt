/*
 * Binds each viewed lesson to an item_study row: its title and its cover image.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.LocalVideoAuthEntity
import com.brarovia.newyunketang.utils.GlideApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The viewed lessons of the study history; it shows the very list it is given.
 */
class StudyAdapter(data: List<LocalVideoAuthEntity.LocalVideoAuthInfo>) :
    BaseQuickAdapter<LocalVideoAuthEntity.LocalVideoAuthInfo, BaseViewHolder>(R.layout.item_study, data) {

    override fun convert(helper: BaseViewHolder, item: LocalVideoAuthEntity.LocalVideoAuthInfo?) {
        // A null item leaves the row untouched, so a recycled row keeps its former contents.
        if (item == null) return
        helper.setText(R.id.lesson_name, item.video_title)
        // Glide loads the cover into the row; if loading fails, img_avatar05 is shown instead.
        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))
    }
}
