/*
 * Binds live lessons to rows in grid or linear form, chosen by showType at construction together
 * with a matching layoutResId. Every row gets the teacher, the VIP badge and the cover. Grid mode
 * then sets a plain title and a half-width cover. Linear mode adds the start time or end state, a
 * title that getTitle prefixes with a styled lesson-type label, and free or paid price styling.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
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
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan
import com.brarovia.video.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 直播课
 */
class SuperCustomLiveLessonAdapter(
    private val showType: Int,
    layoutResId: Int) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    /**
     * Label texts that getTitle puts in front of titles; the length of the chosen label sets how
     * many characters the spans cover.
     */
    private val LESSON_TYPE_PUBLIC = "公开课"
    private val LESSON_TYPE_SERIES = "系列课"
    /**
     * Pixel values taken from DensityUtils once, when the adapter is built, and used for the
     * label's text size and padding.
     */
    private val lessonTypeSize = DensityUtils.sp2px(10f)
    private val lessonTypePadding = DensityUtils.dp2px(5f)

    private val DEFAULT_FORMAT = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) return

        helper.setText(R.id.teacher,mContext.getString(R.string.teacher_name_2_format, item.teacherName))
            .setGone(R.id.vip,1 == item.isVipFree)

        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))

        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val coverW = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(55f)) / 2
            helper.getView<View>(R.id.cover).layoutParams.width = coverW

            helper.setText(R.id.lesson_name, item.videoTitle)
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            // startTime is scaled by 1000 before millis2String, so it is read as seconds.
            val milliseconds = item.startTime * 1000
            // Status 2 puts the ended text in lesson_time. Status 1 makes lesson_time INVISIBLE,
            // which keeps its space, and shows the state view instead. Any other value shows the
            // formatted start time.
            helper.setText(
                R.id.lesson_time,
                if (2 == item.status) "已结束" else mContext.getString(
                    R.string.start_play_format, TimeUtils.millis2String(milliseconds, DEFAULT_FORMAT)
                )
            )
            .setVisible(R.id.lesson_time, 1 != item.status)
            .setVisible(R.id.state, 1 == item.status)
            .setText(R.id.lesson_name, getTitle(item))

            // An exact float check: only a vPrice of exactly 0 counts as free. Both branches set
            // text, tag, color and size, so a recycled row never keeps the other branch's style.
            if (item.vPrice == 0f) {
                helper.setText(R.id.price,mContext.getString(R.string.free))
                    .setGone(R.id.price_tag,false)
                    .setTextColor(R.id.price,mContext.resources.getColor(R.color.text_green))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
            } else {
                helper.setText(R.id.price, mContext.getString(R.string.price_format_no_sign, item.vPrice))
                    .setGone(R.id.price_tag,true)
                    .setTextColor(R.id.price,mContext.resources.getColor(R.color.text_pink))
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 17f
            }
        }
    }

    private fun getTitle(item: HomeCustomEntity2.TypeData.TypeDetailData): SpannableString {
        // lessonType 0 gives the series label; any other value, including unexpected ones, gives
        // the public label.
        val lessonType: String = if (item.lessonType == 0) LESSON_TYPE_SERIES else LESSON_TYPE_PUBLIC
        val text: String = lessonType + item.videoTitle
        val span = SpannableString(text)
        // Both spans cover only the label, from index 0 to its length. For title "Kotlin" and
        // lessonType 0 the text is 系列课Kotlin, and the spans cover indices 0 to 3, leaving the
        // title at normal size.
        span.setSpan(
            AbsoluteSizeSpan(lessonTypeSize), 0, lessonType.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            RoundBackgroundColorSpan(
                mContext.resources.getColor(R.color.green_10),
                mContext.resources.getColor(R.color.text_green),
                0, lessonTypePadding
            ), 0, lessonType.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return span
    }
}
