/*
 * Binds recorded-lesson items in one of two layouts, picked by showType, which is fixed at
 * construction along with the row layout. Every row gets the VIP badge, the title and a cover
 * image with a fallback. The grid branch adds a viewer count and narrows the cover. The linear
 * branch adds the teacher line and a styled price. A showType that matches neither value gets only
 * these shared fields.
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

class SuperCustomRecordLessonAdapter(
    private val showType: Int,
    layoutResId: Int
) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) return
        helper.setVisible(R.id.vip, 1 == item.isVipFree)
            .setText(R.id.lesson_name, item.videoTitle)

        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))

        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            helper.setText(
                R.id.viewer_count,
                if (item.learn >= 10000) {
                    mContext.getString(R.string.many_view_count_format, item.learn / 10000.0f)
                } else {
                    mContext.getString(R.string.view_count_format, item.learn)
                }
            )

            // Two columns share the screen width minus the margins
            val size = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(55f)) / 2
            val cover: ImageView = helper.getView(R.id.cover)
            cover.layoutParams.width = size
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            helper.setText(
                R.id.teacher,
                mContext.getString(R.string.teacher_name_2_format, item.teacherName)
            )

            // Both branches set the text, the tag visibility, the color and the text size, because
            // a recycled row keeps whatever the previous item left. A zero price shows the free
            // label in green at size 13 with price_tag gone.
            if (item.vPrice == 0.0f) {
                helper.setText(R.id.price, mContext.getString(R.string.free))
                    .setGone(R.id.price_tag, false)
                    .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
            } else {
                helper.setText(
                    R.id.price,
                    mContext.getString(R.string.price_format_no_sign, item.vPrice)
                )
                    .setGone(R.id.price_tag, true)
                    .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
            }
        }
    }
}
