/*
 * Binds one course tile of a teacher card's nested grid. It sizes the cover, loads the cover image
 * and sets the title, and it skips null items.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.utils.ScreenUtils

class SuperCustomTeacherLessonAdapter(data: List<HomeCustomEntity2.TypeData.TypeDetailData.Course>?) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData.Course, BaseViewHolder>(
        R.layout.item_super_custom_teacher_lesson,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData.Course?) {
        if (item == null) {
            return
        }

        // This is half of the screen width less dp2px(115f), one column of the nested two-column
        // grid. It is written on every bind, so recycled tiles are always resized.
        val width = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(115f)) / 2
        val cover = helper.getView<ImageView>(R.id.cover)
        cover.layoutParams.width = width

        GlideApp.with(mContext)
            .load(item.cover)
            .into(helper.getView<ImageView>(R.id.cover))
        helper.setText(R.id.lesson_name, item.videoTitle)
    }
}
