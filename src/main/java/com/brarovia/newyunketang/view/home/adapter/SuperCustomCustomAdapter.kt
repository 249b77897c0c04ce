/*
 * Binds custom home-page lesson cards whose content depends on showType, compared with the
 * HomeSuperShowType values. All rows get the VIP badge, lesson count, name and cover. Grid rows
 * add a viewer count and a computed cover width. Linear rows add a teacher line and a price. Any
 * other showType value gets only the common fields.
 */
package com.brarovia.newyunketang.view.home.adapter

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

class SuperCustomCustomAdapter(
    val showType: Int,
    layoutResId: Int
) : BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (null == item) return
        // setVisible makes the VIP badge invisible, so it keeps its space, unlike setGone in the
        // other lesson adapters.
        helper.setVisible(R.id.vip, item.isVipFree == 1)
            .setText(
                R.id.lesson_count,
                mContext.getString(R.string.contain_class_lesson_count_format, item.courseNum)
            )
            .setText(R.id.lesson_name, item.videoTitle)
        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))
        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            // A learn count of 10000 or more is divided by 10000 for the many-view format, so
            // 12000 passes 1.2f.
            helper.setText(
                R.id.viewer_count,
                if (item.learn >= 10000) mContext.getString(
                    R.string.many_view_count_format,
                    item.learn / 10000f
                ) else mContext.getString(R.string.view_count_format, item.learn)
            )
            // Two cards share the screen width less 55 dp of margins, about 457 px each on a 1080
            // px screen at density 3.
            val coverWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(55f)) / 2
            val view: ImageView = helper.getView<ImageView>(R.id.cover)
            view.layoutParams.width = coverWidth
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            helper.setText(
                R.id.teacher,
                mContext.getString(R.string.teacher_name_2_format, item.teacherName)
            )
            // Each branch sets text, tag, color and size, so a recycled row does not keep the
            // previous price style. A zero price shows the free string in green at 13 sp; other
            // prices show the formatted price in pink at 17 sp.
            if (item.vPrice == 0f) {
                helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                helper.setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).setTextSize(13f)
            } else {
                helper.setText(R.id.price, mContext.getString(R.string.price_format_no_sign, item.vPrice))
                    .setGone(R.id.price_tag, true)
                helper.setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
                helper.itemView.findViewById<TextView>(R.id.price).setTextSize(17f)
            }
        }
    }

}
