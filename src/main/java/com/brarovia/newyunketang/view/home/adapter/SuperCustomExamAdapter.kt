/*
 * Binds exam bank entries to rows of a home-page section whose arrangement is fixed at
 * construction by showType. Every row gets its name from bankTag, a formatted student count, the
 * VIP badge and the cover from bankThumb. After that, grid mode only resizes the cover to half the
 * usable width, and linear mode fills the price views from bankValue. A showType that matches
 * neither mode gets only the shared fields.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.utils.ScreenUtils
import com.brarovia.newyunketang.view.home.enums.HomeSuperShowType

/**
 * 考试列表
 */
class SuperCustomExamAdapter(
    private val showType: Int,
    layoutResId: Int) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        // Null items return before any binding, so the recycled row keeps whatever it showed
        // before.
        if (item == null) return

        helper.setText(R.id.lesson_name, item.bankTag)
            .setText(R.id.study_count, mContext.getString(R.string.exam_study_count_format, item.studentCount))
            .setGone(R.id.vip, 1 == item.isVipFree)

        GlideApp.with(mContext)
            .load(item.bankThumb)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))

        // Two covers fit per row. On a 1080 px screen where dp2px(55f) gives 165 px, the width is
        // (1080 - 165) / 2 = 457 px after integer division.
        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val coverW = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(55f)) / 2
            helper.getView<View>(R.id.cover).layoutParams.width = coverW
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            // Only a bankValue of exactly 0 counts as free. Each branch resets the text, tag
            // visibility, color and size together, because a recycled row could otherwise keep a
            // paid row's pink 17 sp price after becoming free.
            if (item.bankValue == 0f) {
                helper.setText(R.id.price,mContext.getString(R.string.free))
                    .setGone(R.id.price_tag,false)
                    .setTextColor(R.id.price,mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
            } else {
                helper.setText(R.id.price, mContext.getString(R.string.price_format_no_sign, item.bankValue))
                    .setGone(R.id.price_tag,true)
                    .setTextColor(R.id.price,mContext.resources.getColor(R.color.text_pink))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
            }
        }

    }
}
