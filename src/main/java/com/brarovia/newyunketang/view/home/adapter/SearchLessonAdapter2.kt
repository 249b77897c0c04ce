/*
 * Binds search-result lesson rows whose content depends on the lessonType fixed at construction.
 * convert first fills the fields shared by all types: a cover loaded through Glide with a fallback
 * image, the teacher and the VIP badge. It then branches. Recorded lessons get a price from
 * setPrice and a viewer count, live lessons get a styled title from getTitle plus a start time or
 * status, and class lessons get a lesson count. The layout passed in is expected to hold the view
 * ids used by the chosen branch.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.model.dto.SearchLessonInfo
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan
import com.brarovia.video.utils.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

class SearchLessonAdapter2(
    layoutResId: Int,
    val lessonType: LessonType
) : BaseQuickAdapter<SearchLessonInfo, BaseViewHolder>(layoutResId) {
    private val LESSON_TYPE_PUBLIC = "公开课"
    private val LESSON_TYPE_SERIES = "系列课"
    /**
     * Pixel sizes are worked out once per adapter from 10 sp and 5 dp and reused for every title
     * span.
     */
    private val lessonTypeSize = DensityUtils.sp2px(10f)
    private val lessonTypePadding = DensityUtils.dp2px(5f)
    private val DEFAULT_FORMAT = SimpleDateFormat("MM月dd日 HH:mm 开播", Locale.getDefault())


    override fun convert(helper: BaseViewHolder, item: SearchLessonInfo?) {
        if (item == null) return
        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))
        helper.setText(R.id.teacher, item.teacherName)
            .setGone(R.id.vip, item.is_vip_free != null && 1 == item.is_vip_free)

        when (lessonType) {
            LessonType.LESSON_TYPE_RECORD -> {
                setPrice(helper, item)
                // Counts of 10000 and up are shown in units of ten thousand, so 25000 passes 2.5f.
                // Smaller counts go to view_count_format unchanged.
                helper.setText(R.id.lesson_name, item.video_title)
                    .setText(
                        R.id.viewer_count,
                        if (item.learn!! >= 10000)
                            mContext.getString(R.string.many_view_count_format, item.learn!! / 10000f)
                        else
                            mContext.getString(R.string.view_count_format, item.learn)
                    )
            }

            LessonType.LESSON_TYPE_LIVE -> {
                // startTime is in seconds and is scaled to milliseconds; the pattern adds a fixed
                // literal suffix after the time.
                val format = TimeUtils.millis2String(item.startTime * 1000, DEFAULT_FORMAT)

                val status = item.status

                // status 2 swaps the time for a fixed literal. status 1 hides lesson_time with
                // setVisible, which keeps its space, and shows state instead. Any other or null
                // status shows the time and hides state.
                helper.setText(
                    R.id.lesson_name,
                    getTitle(item)
                )
                    .setText(R.id.lesson_time, if (status != null && 2 == status) "已结束" else format)
                    .setVisible(R.id.lesson_time, !(status != null && 1 == status))
                    .setVisible(R.id.state, status != null && 1 == status)

            }

            LessonType.LESSON_TYPE_CLASS -> {
                helper.setText(R.id.lesson_name, item.video_title)
                    .setText(R.id.lesson_count, mContext.getString(R.string.contain_class_lesson_count_format, item.courseNum))
            }
            else -> {

            }
        }

    }

    /**
     * Each branch resets text, tag, color and size, so a recycled row never keeps the previous
     * item's look. A zero price shows the free string in green at 13 sp. Any other price is
     * printed as a Float, so 10f reads 10.0, in pink at 16 sp.
     */
    private fun setPrice(helper: BaseViewHolder, item: SearchLessonInfo) {
        val price = helper.getView<TextView>(R.id.price)
        if (item.v_price == 0f) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                .setGone(R.id.price_tag, false)
            helper.setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
            price.setTextSize(13f)
        } else {
            helper.setText(R.id.price, item.v_price.toString())
                .setGone(R.id.price_tag, true)
            helper.setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
            price.setTextSize(16f)
        }
    }

    /**
     * lesson_type 0 picks the series label and anything else the public label. Both spans cover
     * only the label, for example indices 0 to 3 for a three-character label, so the video title
     * keeps the view's own size.
     */
    private fun getTitle(
        item: SearchLessonInfo
    ): SpannableString {
        val typeLabel = if (item.lesson_type == 0) LESSON_TYPE_SERIES else LESSON_TYPE_PUBLIC
        val title = SpannableString(typeLabel + item.video_title)

        val textSizeSpan =
            AbsoluteSizeSpan(lessonTypeSize)
        title.setSpan(textSizeSpan, 0, typeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val backgroundSpan =
            RoundBackgroundColorSpan(
                mContext.resources.getColor(R.color.green_10),
                mContext.resources.getColor(R.color.text_green),
                0,
                lessonTypePadding
            )
        title.setSpan(backgroundSpan, 0, typeLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return title
    }
}
