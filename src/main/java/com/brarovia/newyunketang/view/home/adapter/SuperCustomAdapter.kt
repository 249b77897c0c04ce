/*
 * Binds the home page's configurable sections, one TypeData row each, to layouts chosen by view
 * type. For each row, convert sets the title and adjusts the top margin of the first row after any
 * headers. It then dispatches on the view type to a private binder, which fills the row's nested
 * RecyclerView or ViewPager2 with a newly created child adapter. Taps on child items are forwarded
 * to the single OnSuperCustomItemClickListener, which is read at tap time. needClearMargin is the
 * only other state shared between the host and the binding code.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2.TypeData
import com.brarovia.newyunketang.model.entity.HomeCustomEntity2.TypeData.TypeDetailData
import com.brarovia.newyunketang.utils.DensityUtils
import com.brarovia.newyunketang.view.home.enums.HomeSuperCustomType.*
import com.brarovia.newyunketang.view.home.enums.HomeSuperShowType
import com.brarovia.newyunketang.widget.OnlyDrawEndItemDecoration
import com.youth.banner.transformer.CardPager2Transformer
import java.util.ArrayList

/**
 * @Description 首页超级自定义的Adapter
 */
class SuperCustomAdapter :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList<MultiItemEntity>()) {

    /**
     * Held by the click lambdas of every child adapter and read only when a tap happens, so a
     * listener set after rows were bound still receives their clicks; while it is null, child taps
     * do nothing.
     */
    private var onSuperCustomItemClickListener: OnSuperCustomItemClickListener? = null
    /** 是否需要清除第一个Item的margin值 **/
    var needClearMargin = false

    /**
     * Registers a layout for each of the sixteen view types: fourteen share
     * item_super_custom_normal, which holds the title, recycler and all views, while school info
     * and teacher each have their own layout.
     */
    init {
        addItemType(
            CUSTOM_TYPE_RECORD_LESSON.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_PUBLIC_LESSON.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_MONEY_LESSON.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_LIVE_LESSON.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_CLASS_LESSON.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_EXAM.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_INFORMATION.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_QA.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_CUSTOM.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_DANKE.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_ZHUANLAN.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_XUNLIANYIN.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_XIAOSHEQUN.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_SHIWUSHANGPIN.type,
            R.layout.item_super_custom_normal
        )
        addItemType(
            CUSTOM_TYPE_SCHOOL_INFO.type,
            R.layout.item_super_custom_school_info
        )
        addItemType(
            CUSTOM_TYPE_TEACHER.type,
            R.layout.item_super_custom_teacher
        )
    }

    /**
     * Entries that are not TypeData are left unbound; the row's view type, not any field of data,
     * decides which binder runs below.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        if (item is TypeData) {
            val data = item
            helper.setText(R.id.title, data.secName)
            // adapterPosition equals headerLayoutCount only for the first section. For example,
            // with one header the first section is at position 1 and gets either no top margin or
            // a 10dp top margin.
            if (helper.adapterPosition == headerLayoutCount) {
                val decorView =
                    helper.getView<ConstraintLayout>(R.id.decor_view)
                // Every layout whose row can land at that position must contain a decor_view with
                // margin layout params; if the view is missing, the cast of a null value throws.
                val lp = decorView?.layoutParams as ViewGroup.MarginLayoutParams
                if (needClearMargin) {
                    lp.setMargins(0, 0, 0, 0)
                } else {
                    lp.setMargins(0, DensityUtils.dp2px(10f), 0, 0)
                }
                // Setting the params back is what makes the view request a new layout with the
                // changed margin.
                decorView.layoutParams = lp
            }
            // All six view types in the last group, including any type not listed, go to
            // convertH5List, so an unlisted type is still drawn as a linear H5 list.
            val itemViewType = helper.itemViewType
            when {
                itemViewType == CUSTOM_TYPE_RECORD_LESSON.type -> {
                    convertRecordLesson(helper, data)
                }
                itemViewType == CUSTOM_TYPE_PUBLIC_LESSON.type -> {
                    convertPublicLesson(helper, data)
                }
                itemViewType == CUSTOM_TYPE_MONEY_LESSON.type -> {
                    convertMoneyLesson(helper, data)
                }
                itemViewType == CUSTOM_TYPE_LIVE_LESSON.type -> {
                    convertLiveLesson(helper, data)
                }
                itemViewType == CUSTOM_TYPE_CLASS_LESSON.type -> {
                    convertClassLesson(helper, data)
                }
                itemViewType == CUSTOM_TYPE_EXAM.type -> {
                    convertExam(helper, data)
                }
                itemViewType == CUSTOM_TYPE_SCHOOL_INFO.type -> {
                    convertSchoolInfo(helper, data)
                }
                itemViewType == CUSTOM_TYPE_INFORMATION.type -> {
                    convertInformation(helper, data)
                }
                itemViewType == CUSTOM_TYPE_TEACHER.type -> {
                    convertTeacher(helper, data)
                }
                itemViewType == CUSTOM_TYPE_QA.type -> {
                    convertQA(helper, data)
                }
                itemViewType == CUSTOM_TYPE_CUSTOM.type -> {
                    convertCustom(helper, data)
                }
                itemViewType == CUSTOM_TYPE_DANKE.type -> {
                    convertH5List(helper, data)
                }
                itemViewType == CUSTOM_TYPE_ZHUANLAN.type -> {
                    convertH5List(helper, data)
                }
                itemViewType == CUSTOM_TYPE_XUNLIANYIN.type -> {
                    convertH5List(helper, data)
                }
                itemViewType == CUSTOM_TYPE_XIAOSHEQUN.type -> {
                    convertH5List(helper, data)
                }
                itemViewType == CUSTOM_TYPE_SHIWUSHANGPIN.type -> {
                    convertH5List(helper, data)
                }
                else -> {
                    convertH5List(helper, data)
                }
            }
            // Only layouts that contain an all view get this step. With show_view_all equal to 1
            // the view is shown and its click goes to the outer adapter's item child click
            // listener; any other value hides it.
            if (helper.getView<View>(R.id.all) != null) {
                if (data.show_view_all == 1) {
                    helper.addOnClickListener(R.id.all)
                }
                helper.setVisible(R.id.all, data.show_view_all == 1)
            }
        }
    }

    /**
     * @Description 子Item的对象点击的接口
     */
    interface OnSuperCustomItemClickListener {
        /**
         * itemViewType is the section's itemType, data is the section's whole child list, and
         * position is the tapped index in that list, so data[position] is the tapped entry.
         */
        fun clickItem(itemViewType: Int, data: List<TypeDetailData>, position: Int)
        /**
         * Called only by the custom section, and it also passes that section's courseSourceType,
         * which may be null.
         */
        fun clickCustomLessonItem(
            itemViewType: Int,
            data: List<TypeDetailData>,
            position: Int,
            courseSourceType: String?
        )
    }

    /**
     * 录播课程的TypeData
     */
    private fun convertRecordLesson(helper: BaseViewHolder, item: TypeData) {
        // Each binder below with a grid option follows the same steps: pick a layout manager and
        // item layout from showType, keep the item decoration in step, attach a new child adapter,
        // load the data and register the click.
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        val adapter: SuperCustomRecordLessonAdapter
        // Any showType other than the grid value falls to the linear branch. The grid uses two
        // columns with a 7.5dp OnlyDrawEndItemDecoration.
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            adapter = SuperCustomRecordLessonAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_grid
            )
            // Recycled row views keep their decorations, so adding one only when the count is 0
            // stops the spacing from stacking up each time the row is bound again.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    OnlyDrawEndItemDecoration(
                        DensityUtils.dp2px(
                            7.5f
                        )
                    )
                )
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            // Removes the grid spacing left behind when this view was last bound as a grid; with
            // no decorations nothing is removed.
            if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            adapter = SuperCustomRecordLessonAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_linear
            )
        }
        // A new child adapter is created on every bind, so click listeners set on an earlier child
        // adapter are not carried over.
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        // position comes from the child adapter and is passed with item.data, so it indexes that
        // same list.
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 公开课程的TypeData
     */
    private fun convertPublicLesson(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        val adapter: SuperCustomPublicLessonAdapter
        // Mirrors the record lesson binder, using the public lesson item layouts for both the grid
        // and the linear branch.
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            adapter = SuperCustomPublicLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_grid
            )
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    OnlyDrawEndItemDecoration(
                        DensityUtils.dp2px(
                            7.5f
                        )
                    )
                )
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            adapter = SuperCustomPublicLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_linear
            )
        }
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 收费课程的TypeData
     */
    private fun convertMoneyLesson(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        val adapter: SuperCustomMoneyLessonAdapter
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            // The paid lesson grid reuses the public lesson grid layout; only the linear branch
            // has a layout of its own.
            adapter = SuperCustomMoneyLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_grid
            )
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    OnlyDrawEndItemDecoration(
                        DensityUtils.dp2px(
                            7.5f
                        )
                    )
                )
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            adapter = SuperCustomMoneyLessonAdapter(
                item.showType,
                R.layout.item_super_custom_money_lesson_linear
            )
        }
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 直播课程的TypeData
     */
    private fun convertLiveLesson(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        val adapter: SuperCustomLiveLessonAdapter
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            // Both branches reuse the public lesson layouts and differ from that binder only in
            // the adapter class.
            adapter = SuperCustomLiveLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_grid
            )
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    OnlyDrawEndItemDecoration(
                        DensityUtils.dp2px(
                            7.5f
                        )
                    )
                )
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            adapter = SuperCustomLiveLessonAdapter(
                item.showType,
                R.layout.item_super_custom_public_lesson_linear
            )
        }
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 班级课程的TypeData
     */
    private fun convertClassLesson(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        val adapter: SuperCustomClassLessonAdapter
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            // Same steps as the other grid-capable binders, with class lesson layouts for the grid
            // and the linear branch.
            adapter = SuperCustomClassLessonAdapter(
                item.showType,
                R.layout.item_super_custom_class_lesson_grid
            )
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    OnlyDrawEndItemDecoration(
                        DensityUtils.dp2px(
                            7.5f
                        )
                    )
                )
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            adapter = SuperCustomClassLessonAdapter(
                item.showType,
                R.layout.item_super_custom_class_lesson_linear
            )
        }
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 在线考试的TypeData
     */
    private fun convertExam(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        val adapter: SuperCustomExamAdapter
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            // The exam binder follows the same steps, with exam layouts in both branches.
            adapter = SuperCustomExamAdapter(item.showType, R.layout.item_super_custom_exam_grid)
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    OnlyDrawEndItemDecoration(
                        DensityUtils.dp2px(
                            7.5f
                        )
                    )
                )
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            adapter = SuperCustomExamAdapter(item.showType, R.layout.item_super_custom_exam_linear)
        }
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 学校介绍的TypeData
     */
    private fun convertSchoolInfo(helper: BaseViewHolder, item: TypeData) {
        // School info shows only the instruction text in its own layout; it has no list and no
        // child click.
        helper.setText(R.id.school_info, item.instruction)
    }

    /**
     * 学校资讯的TypeData
     */
    private fun convertInformation(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        // Always linear; this binder neither adds nor removes an item decoration.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The data is given to the constructor rather than loaded with setNewData as in the
        // grid-capable binders.
        val adapter = SuperCustomInformationAdapter(item.data)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 师资力量的TypeData
     */
    private fun convertTeacher(helper: BaseViewHolder, item: TypeData) {
        // Teachers are shown as pages in a ViewPager2 from the teacher layout, not in a
        // RecyclerView.
        val viewPager = helper.getView<ViewPager2>(R.id.view_pager2)
        val adapter = SuperCustomTeacherAdapter(item.data)
        viewPager.adapter = adapter
        // Keeping three pages on each side attached lets the neighbouring cards stay drawn beside
        // the current one while the transformer offsets them.
        viewPager.offscreenPageLimit = 3
        // The transformer is given two pixel values converted from 35dp and -20dp, so the card
        // spacing scales with screen density.
        viewPager.setPageTransformer(
            CardPager2Transformer(
                DensityUtils.dp2px(35f),
                DensityUtils.dp2px(-20f)
            )
        )
        // Uses item child clicks rather than item clicks, so only child views that the teacher
        // adapter registers for clicks trigger the callback.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 常见问答的TypeData
     */
    private fun convertQA(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        // Questions and answers always use a linear list, with the data passed through the
        // constructor.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = SuperCustomQAAdapter(item.data)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * 自定义的TypeData
     */
    private fun convertCustom(helper: BaseViewHolder, item: TypeData) {
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter: SuperCustomCustomAdapter
        // Whichever branch runs replaces the linear manager set just above, so showType alone
        // decides the final layout manager.
        if (item.showType == HomeSuperShowType.SHOW_TYPE_GRID_LAYOUT.showType) {
            recyclerView.layoutManager = GridLayoutManager(mContext, 2)
            // Custom sections reuse the record lesson grid and linear layouts, with their own
            // adapter class.
            adapter = SuperCustomCustomAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_grid
            )
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(
                    OnlyDrawEndItemDecoration(
                        DensityUtils.dp2px(
                            7.5f
                        )
                    )
                )
            }
        } else {
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
            adapter = SuperCustomCustomAdapter(
                item.showType,
                R.layout.item_super_custom_record_lesson_linear
            )
        }
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        // Unlike the other sections, taps here go to clickCustomLessonItem, which adds the
        // section's courseSourceType.
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickCustomLessonItem(
                item.itemType,
                item.data,
                position,
                item.courseSourceType
            )
        }
    }

    /**
     * H5列表类型的TypeData
     */
    private fun convertH5List(helper: BaseViewHolder, item: TypeData) {
        // Serves the H5 view types and any view type not matched in convert.
        val recyclerView = helper.getView<RecyclerView>(R.id.recycler)
        // Always linear with one item layout whatever showType is; item decorations are left as
        // they are.
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        val adapter = SuperH5Adapter(R.layout.item_super_h5_linear)
        recyclerView.adapter = adapter
        adapter.setNewData(item.data)
        // Taps report the section's own itemType, so the host can tell the H5 sections apart even
        // though they share this binder.
        adapter.setOnItemClickListener { adapter, view, position ->
            onSuperCustomItemClickListener?.clickItem(item.itemType, item.data, position)
        }
    }

    /**
     * Replaces any earlier listener; one listener serves the child items of every section.
     */
    fun setOnSuperCustomItemClickListener(onSuperCustomItemClickListener: OnSuperCustomItemClickListener) {
        this.onSuperCustomItemClickListener = onSuperCustomItemClickListener
    }
}
