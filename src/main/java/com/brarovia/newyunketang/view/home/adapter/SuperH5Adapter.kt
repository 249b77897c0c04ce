/*
 * Binds priced items: a title, a cover with a fallback image, a current price and an optional
 * struck-through line price. The caller chooses the layout at construction, and the items arrive
 * later through the base adapter. A zero price replaces the number with the free label, and a zero
 * line price hides that view entirely.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.GlideApp

class SuperH5Adapter(layoutResId: Int) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    override fun convert(
        helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?
    ) {
        if (item == null) {
            return
        }
        helper.setText(R.id.name, item.title)

        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))

        // Each branch sets the text, the tag visibility, the color and the text size, because
        // recycled rows keep the previous item's styling. A price of 0.0 shows the free label in
        // green at size 13 with price_tag gone. Any other price shows the formatted number in pink
        // at size 17.
        if (item.price == 0.0f) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                .setGone(R.id.price_tag, false)
                .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
            helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
        } else {
            helper.setText(
                R.id.price,
                mContext.getString(R.string.price_format_no_sign, item.price)
            )
                .setGone(R.id.price_tag, true)
                .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
            helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
        }

        if (item.line_price == 0.0f)
            helper.setGone(R.id.line_price, false)
        else {
            helper.setText(
                R.id.line_price,
                mContext.getString(R.string.price_format_no_sign, item.line_price)
            )
                .setGone(R.id.line_price, true)

            // Original price is shown struck through
            helper.itemView.findViewById<TextView>(R.id.line_price).paint.isAntiAlias = true
            // The strike flag is OR-ed into the current paint flags, which keeps anti-aliasing and
            // any other flags already set.
            helper.itemView.findViewById<TextView>(R.id.line_price).paint.flags =
                helper.itemView.findViewById<TextView>(R.id.line_price).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }
}
