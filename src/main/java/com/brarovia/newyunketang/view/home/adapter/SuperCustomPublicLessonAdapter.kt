/*
 * Binds public lessons to grid or linear rows chosen by showType at construction. It follows the
 * live-lesson binding, except that every linear row is shown as free and every title gets the same
 * public label. The teacher, VIP badge and cover are bound for all rows. Grid rows get a
 * half-width cover and a plain title. Linear rows get the start time or status, free price styling
 * and a label-prefixed title.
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
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class SuperCustomPublicLessonAdapter(
    private val showType: Int,
    layoutResId: Int) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(layoutResId) {

    /**
     * The only label getTitle uses; its three-character length bounds both spans.
     */
    private val LESSON_TYPE_PUBLIC = "公开课"
    private val lessonTypeSize = DensityUtils.sp2px(10f)
    private val lessonTypePadding = DensityUtils.dp2px(5f)

    /**
     * Shared by all rows of this adapter; prints month, day and 24-hour time in the device locale.
     */
    private val DEFAULT_FORMAT: DateFormat = SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault())

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) return

        helper.setGone(R.id.vip,1 == item.isVipFree)
            .setText(R.id.teacher,mContext.getString(R.string.teacher_name_2_format, item.teacherName))

        GlideApp.with(mContext)
            .load(item.cover)
            .error(R.mipmap.img_avatar05)
            .into(helper.getView<ImageView>(R.id.cover))

        // Width example: screen 1080 px, dp2px(55f) 165 px, so (1080 - 165) / 2 = 457 px per
        // cover.
        if (showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            val coverW = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(55f)) / 2
            helper.getView<View>(R.id.cover).layoutParams.width = coverW

            helper.setText(R.id.lesson_name, item.videoTitle)
        } else if (showType == HomeSuperShowType.SHOW_TYPE_LINEAR_LAYOUT.showType) {
            // Scaled by 1000, so startTime is read as seconds. Status 2 shows the ended text, and
            // status 1 makes lesson_time INVISIBLE, keeping its space, and shows the state view
            // instead.
            val milliseconds = item.startTime * 1000
            helper.setText(
                R.id.lesson_time,
                if (2 == item.status) "已结束" else mContext.getString(
                    R.string.start_play_format, TimeUtils.millis2String(milliseconds, DEFAULT_FORMAT)
                )
            )
                .setVisible(R.id.lesson_time, 1 != item.status)
                .setVisible(R.id.state, 1 == item.status)
                .setText(R.id.price,mContext.getString(R.string.free))
                .setGone(R.id.price_tag,false)
                .setTextColor(R.id.price,mContext.resources.getColor(R.color.text_green))
                .setText(R.id.lesson_name, getTitle(item))

                // The price is always free here whatever the item's price fields hold, so the size
                // is fixed at 13 sp alongside the green color and hidden tag.
                helper.itemView.findViewById<TextView>(R.id.price).textSize = 13f
        }
    }

    private fun getTitle(item: HomeCustomEntity2.TypeData.TypeDetailData): SpannableString {
        // Unlike the live-lesson title, there is no lessonType check and the label is constant.
        // For title "Kotlin" the text is 公开课Kotlin, with spans on indices 0 to 3.
        val lessonType: String = LESSON_TYPE_PUBLIC
        val text: String = lessonType + item.videoTitle
        val span = SpannableString(text)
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
