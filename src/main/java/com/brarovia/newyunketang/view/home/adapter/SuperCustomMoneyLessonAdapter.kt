/*
 * Binds paid lessons to rows in grid or linear form, chosen by showType at construction. Every row
 * gets the title, teacher, VIP badge and cover. Grid mode sizes the cover to half the usable
 * screen width. Linear mode fills the price views and uses the free styling only when vPrice is
 * exactly 0.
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
 * 付费课
 */
class SuperCustomMoneyLessonAdapter(
    private val showType: Int,
    layoutResId: Int) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        // Null items return early, leaving the recycled row's previous content in place.
        if (item == null) return

        helper.setText(R.id.lesson_name,item.videoTitle)
            .setText(R.id.teacher,mContext.getString(R.string.teacher_name_2_format, item.teacherName))
            .setGone(R.id.vip,1 == item.isVipFree)

        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))

        // Width example: a 1080 px screen and a dp2px(55f) of 165 px give (1080 - 165) / 2 = 457
        // px.
        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val coverW = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(55f)) / 2
            helper.getView<View>(R.id.cover).layoutParams.width = coverW
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            // Free rows show green 13 sp text with price_tag hidden. Paid rows show the formatted
            // price in pink 17 sp with the tag visible. Each branch resets all four settings so
            // recycled rows stay consistent.
            if (item.vPrice == 0f) {
                helper.setText(R.id.price,mContext.getString(R.string.free))
                    .setGone(R.id.price_tag,false)
                    .setTextColor(R.id.price,mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
            } else {
                helper.setText(R.id.price,mContext.getString(R.string.price_format_no_sign, item.vPrice))
                    .setGone(R.id.price_tag,true)
                    .setTextColor(R.id.price,mContext.resources.getColor(R.color.text_pink))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
            }
        }
    }
}
