/*
 * Binds class-lesson cards on the home page and picks extra styling by comparing showType with the
 * HomeSuperShowType values. Every row gets a name, lesson count, teacher, VIP badge and cover.
 * Grid mode then sizes the cover and linear mode fills the price. Any other showType stops after
 * the common fields.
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

class SuperCustomClassLessonAdapter(
    private val showType: Int,

    layoutResId: Int
) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (null == item) return
        helper.setText(R.id.lesson_name, item.videoTitle)
            .setText(
                R.id.lesson_count,
                mContext.getString(R.string.contain_class_lesson_count_format, item.courseNum)
            )
            .setText(R.id.teacher_name, item.teacherName)
            .setGone(R.id.vip, 1 == item.isVipFree)

        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))
        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            // Two cards share the screen width less 55 dp. On a 1080 px screen at density 3, that
            // is (1080 - 165) / 2, about 457 px.
            val coverWidth = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(55f)) / 2
            val view: ImageView = helper.getView<ImageView>(R.id.cover)
            view.layoutParams.width = coverWidth
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            // Both price branches set text, tag, color and size, so a recycled row does not keep
            // the other branch's look. A zero price shows the free string at 13 sp; other prices
            // use price_format_no_sign at 17 sp.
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
