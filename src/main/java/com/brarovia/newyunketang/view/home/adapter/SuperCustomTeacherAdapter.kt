/*
 * Binds teacher cards, and each card holds a two-column nested grid of that teacher's courses.
 * Every bind sets the avatar, the name and the lesson count, and registers click_view for the base
 * adapter's child-click callback. It then gives the nested list a fresh grid layout manager and a
 * new SuperCustomTeacherLessonAdapter over item.courseList. The spacing decoration is added only
 * while the nested list has none.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.widget.OnlyDrawEndItemDecoration

class SuperCustomTeacherAdapter(data: List<HomeCustomEntity2.TypeData.TypeDetailData>) :
    BaseQuickAdapter<HomeCustomEntity2.TypeData.TypeDetailData, BaseViewHolder>(
        R.layout.item_super_custom_teacher_detail,
        data
    ) {

    override fun convert(helper: BaseViewHolder, item: HomeCustomEntity2.TypeData.TypeDetailData?) {
        if (item == null) return

        GlideApp.with(mContext)
            .load(item.pic)
            .circleCrop()
            .into(helper.getView<ImageView>(R.id.head_pic))
        helper.setText(R.id.name, item.name)
            .setText(
                R.id.lesson_count,
                mContext.resources.getString(R.string.teacher_lesson_count_format, item.courseNumber)
            )
            .addOnClickListener(R.id.click_view)

        val recyclerView = helper.getView<RecyclerView>(R.id.teacher_lesson_recycler)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        // Recycled holders already carry the decoration
        if (0 == recyclerView.itemDecorationCount) {
            recyclerView.addItemDecoration(OnlyDrawEndItemDecoration(DensityUtils.dp2px(7.5f)))
        }
        // Replacing the adapter on every bind means a recycled holder never shows the previous
        // teacher's courses.
        recyclerView.adapter = SuperCustomTeacherLessonAdapter(item.courseList)
    }
}
