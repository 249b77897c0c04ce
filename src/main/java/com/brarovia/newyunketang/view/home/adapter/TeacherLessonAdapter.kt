/*
 * Binds each teacher lesson item into an item_teacher_lesson row for one of three list modes
 * chosen by lessonType. convert first fills the parts every mode shares: teacher name, view count,
 * cover image and price styling. A when on lessonType then decides which of viewer_count,
 * lesson_time, state and lesson_count are shown and what they say. getViewerCount repeats the
 * shared count formatting, and getTitle builds the styled title used only in live mode.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.widget.RoundBackgroundColorSpan
import com.brarovia.video.utils.TimeUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class TeacherLessonAdapter : BaseQuickAdapter<TeacherLessonEntity.Data, BaseViewHolder>(R.layout.item_teacher_lesson) {
    /**
     * Must be assigned before the adapter binds its first row; reading it in convert while
     * unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var lessonType: LessonType

    private val LESSON_TYPE_PUBLIC = "公开课"
    private val LESSON_TYPE_SERIES = "系列课"
    /**
     * Pixel size and padding for the type label in getTitle, converted once from sp and dp when
     * the adapter is built.
     */
    private val lessonTypeSize = DensityUtils.sp2px(10f)
    private val lessonTypePadding = DensityUtils.dp2px(5f)
    /**
     * Formats live start times as month, day and 24-hour time using the device locale.
     */
    private val DEFAULT_FORMAT: DateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: TeacherLessonEntity.Data?) {
        if (item == null) {
            return
        }

        // Counts of 10000 or more are shown scaled, so a learn of 25000 becomes 2.5 in
        // many_view_count_format, while 9999 goes unscaled into view_count_format.
        helper.setText(R.id.teacher_name, mContext.getString(R.string.teacher_name_2_format, item.teacherName))
            .setText(
                R.id.viewer_count,
                if (item.learn >= 10000) mContext.getString(
                    R.string.many_view_count_format,
                    item.learn / 10000f
                ) else mContext.getString(R.string.view_count_format, item.learn)
            )

        // If the cover fails to load, the fixed avatar drawable is shown instead.
        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))

        // This is an exact zero compare. Only a price of exactly 0 counts as free and is shown
        // green at 13sp with price_tag gone. Any other value gets the pink 17sp formatted price
        // with the tag visible. Both branches set color and size, so a recycled row never keeps
        // the other branch's style.
        if (item.vPrice == 0f) {
            helper.setText(R.id.price, mContext.getString(R.string.free))
                .setGone(R.id.price_tag, false)
                .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_green))
                .itemView.findViewById<TextView>(R.id.price).setTextSize(13f)
        } else {
            helper.setText(R.id.price, mContext.getString(R.string.price_format_no_sign, item.vPrice))
                .setGone(R.id.price_tag, true)
                .setTextColor(R.id.price, mContext.resources.getColor(R.color.text_pink))
                .itemView.findViewById<TextView>(R.id.price).setTextSize(17f)
        }

        // Rows are recycled across items, so each branch sets visibility for the views it uses. A
        // type not listed here leaves the row as the shared steps left it.
        when(lessonType) {
            LessonType.LESSON_TYPE_RECORD -> {
                helper.setText(R.id.lesson_name, item.videoTitle)
                    .setGone(R.id.viewer_count, true)
                    .setGone(R.id.lesson_time, false)
                    .setGone(R.id.lesson_time, false)
                    .setGone(R.id.state, false)
                    .setText(R.id.viewer_count, getViewerCount(item))
            }

            LessonType.LESSON_TYPE_LIVE -> {
                // status: 1 已开播, 2 已结束
                val msTime = (item.startTime * 1000)
                // startTime is in seconds, hence the multiplication by 1000 before formatting.
                // Status 2 shows the ended text, and any other status shows the formatted start
                // time.
                val state = if (2 == item.status) "已结束" else mContext.getString(R.string.start_play_format, TimeUtils.millis2String(msTime, DEFAULT_FORMAT))
                helper.setText(R.id.lesson_name, getTitle(item))
                    .setGone(R.id.viewer_count, false)
                    .setGone(R.id.lesson_time, !(1 == item.status))
                    .setGone(R.id.state, 1 == item.status)
                    .setGone(R.id.lesson_count, false)
                    .setText(R.id.lesson_time, state)

            }

            LessonType.LESSON_TYPE_CLASS -> {
                helper.setText(R.id.lesson_name, item.videoTitle)
                    .setGone(R.id.viewer_count, false)
                    .setGone(R.id.lesson_time, false)
                    .setGone(R.id.state, false)
                    .setGone(R.id.lesson_count, true)
                    .setText(R.id.lesson_count, mContext.getString(R.string.lesson_count_format, item.courseNum))
            }

            else -> {
            }
        }
    }

    private fun getViewerCount(item: TeacherLessonEntity.Data): String {
        return if (item.learn >= 10000) mContext.getString(
            R.string.many_view_count_format,
            item.learn / 10000f
        ) else mContext.getString(R.string.view_count_format, item.learn)
    }

    /**
     * Prefixes the title with a type label: lessonType 0 gives the series label and any other
     * value gives the public label. The smaller size and the rounded green background cover only
     * characters 0 up to the label's length, so the title text keeps the TextView's own style.
     */
    private fun getTitle(item: TeacherLessonEntity.Data): SpannableString {
        val typeLabel = if (item.lessonType == 0) LESSON_TYPE_SERIES else LESSON_TYPE_PUBLIC
        val contentStr = "${typeLabel}${item.videoTitle}"
        val content = SpannableString(contentStr)
        content.setSpan(
            AbsoluteSizeSpan(lessonTypeSize),
            0,
            typeLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        content.setSpan(
            RoundBackgroundColorSpan(
                mContext.resources.getColor(R.color.green_10),
                mContext.resources.getColor(R.color.text_green),
                0,
                lessonTypePadding
            ),
            0, typeLabel.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return content
    }
}
