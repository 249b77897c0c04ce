/*
 * Shows one teacher's lessons of one type as a paged list with pull-to-refresh and load-more. The
 * teacher id and lesson type come from the fragment arguments. Each request sends the presenter
 * the current page and whether it is a refresh. The presenter reports back through
 * showTeacherLessons, then loadTeacherLessonsComplete or loadTeacherLessonsError. The page counter
 * is shared state: loadData moves it forward, and showTeacherLessons moves it back when a
 * load-more fails.
 */
package com.brarovia.newyunketang.view.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.injector.components.DaggerTeacherLessonComponent
import com.brarovia.newyunketang.injector.modules.TeacherLessonModule
import com.brarovia.newyunketang.model.dto.BaseLessonInfo
import com.brarovia.newyunketang.model.entity.TeacherLessonEntity
import com.brarovia.newyunketang.presenter.TeacherLessonsContract
import com.brarovia.newyunketang.presenter.TeacherLessonsPresenter
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.activity.LessonDetailActivity
import com.brarovia.newyunketang.view.home.adapter.TeacherLessonAdapter
import kotlinx.android.synthetic.main.fragment_teacher_lesson.*

import javax.inject.Inject

class TeacherLessonFragment : BaseFragment(), TeacherLessonsContract.View {

    companion object {

        /**
         * Argument keys are prefixed with the class's simple name, giving for example
         * "TeacherLessonFragmentEXTRA_LESSON_TYPE".
         */
        val EXTRA_LESSON_TYPE = TeacherLessonFragment::class.java.simpleName + "EXTRA_LESSON_TYPE"
        val EXTRA_TEACHER_ID = TeacherLessonFragment::class.java.simpleName + "EXTRA_TEACHER_ID"
    }

    /**
     * Stays 0 when no id argument is given, because getInt falls back to 0.
     */
    private var teacherId: Int = 0
    @Inject
    lateinit var teacherLessonsPresenter: TeacherLessonsPresenter

    /**
     * Raw lesson type string, sent with every request and passed to the detail screen; used as is
     * when no type argument is given.
     */
    private var lessonType = LessonType.LESSON_TYPE_RECORD.lessonType
    /**
     * One-based page number of the last page requested.
     */
    private var page = 1

    private val teacherLessonAdapter: TeacherLessonAdapter = TeacherLessonAdapter()

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        // Arguments are read first so that the adapter's type and the first request already use
        // them.
        initTeacherLessonInfo()
        initRecycler()
        loadData(true)
    }

    override fun initInjector() {
        DaggerTeacherLessonComponent.builder()
            .teacherLessonModule(TeacherLessonModule(this))
            .netComponent(NetComponentHelper.getNetComponent())
            .build().inject(this)
    }

    private fun initTeacherLessonInfo() {
        arguments?.getString(EXTRA_LESSON_TYPE)?.apply {
            lessonType = this
            teacherLessonAdapter.lessonType = LessonType.parseLessonType(this)
        }
        arguments?.apply {
            teacherId = getInt(EXTRA_TEACHER_ID)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_teacher_lesson

    private fun initRecycler() {
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = teacherLessonAdapter
        teacherLessonAdapter.setEnableLoadMore(true)
        refresh_layout.setOnRefreshListener {
            loadData(true)
        }
        teacherLessonAdapter.setOnLoadMoreListener({
            loadData(false)
        }, recycler)
        teacherLessonAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { _, view, position ->
                LogUtils.d("点了一下$position")
                // Position indexes the adapter's current rows, so it matches whatever setNewData
                // or addData last put there.
                teacherLessonAdapter.data[position].apply {
                    val detailIntent = Intent(context, LessonDetailActivity::class.java)
                    detailIntent.putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", this@TeacherLessonFragment.lessonType)
                    // The row's Int id is widened to Long for BaseLessonInfo.
                    detailIntent.putExtra(
                        "LessonDetailActivity_EXTRA_LESSON_INFO", BaseLessonInfo(
                            this.id.toLong(),
                            this.videoTitle,
                            this.cover,
                            this.vPrice,
                            this.concessionalPrice,
                            this.isVipFree,
                            this.teacherName,
                            this.isBest,
                            this.auth,
                            ""
                        )
                    )
                    startActivity(detailIntent)
                }
            }
    }

    private fun loadData(isRefresh: Boolean) {
        // A refresh resets the page to 1, and a load-more pre-increments it, so after page 2 the
        // request asks for page 3.
        page = if (isRefresh) 1 else ++page
        teacherLessonsPresenter.loadTeacherLessons(
            teacherId,
            lessonType,
            page,
            isRefresh
        )
    }

    override fun showTeacherLessons(teacherLessonEntity: TeacherLessonEntity, isRefresh: Boolean) {
        // Only code 0 updates the list; any other code shows an error, leaves the rows unchanged
        // and steps a load-more page back, so it is asked for again.
        if (teacherLessonEntity.code == 0L) {
            teacherLessonEntity.data.run {
                // An empty page ends paging, on refresh too; an empty refresh also clears the rows.
                if (this.isEmpty()) {
                    // In BaseQuickAdapter, loadMoreEnd(true) stops load-more and hides the footer.
                    teacherLessonAdapter.loadMoreEnd(true)
                    if (isRefresh) teacherLessonAdapter.setNewData(this)
                } else {
                    if (isRefresh) teacherLessonAdapter.setNewData(this)
                    else teacherLessonAdapter.addData(this)
                }
            }
        } else {
            UserManager.getInstance().showError(context?.applicationContext, teacherLessonEntity)
            if (!isRefresh) page--
        }
    }

    override fun loadTeacherLessonsComplete(isRefresh: Boolean) {
        // Only ends the refresh animation if one is running, since load-more calls also land here.
        if (refresh_layout.isRefreshing)
            refresh_layout.finishRefresh()
        if (!isRefresh) {
            // The load-more footer is reset only for load-more requests.
            teacherLessonAdapter.loadMoreComplete()
        }
    }

    override fun loadTeacherLessonsError(isRefresh: Boolean) {
        // Any failed request ends paging, whether it was a refresh or a load-more, and leaves the
        // page counter unchanged.
        teacherLessonAdapter.loadMoreEnd(true)
    }
}
