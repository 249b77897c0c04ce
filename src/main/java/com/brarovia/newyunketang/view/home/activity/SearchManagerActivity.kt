/*
 * Lists lessons of one type, fetching them a page at a time from searchLesson, and opens
 * LessonDetailActivity for a tapped item. loadData is the single path for both the first page and
 * every further page. The page counter and the adapter's load-more state carry over between calls.
 */
package com.brarovia.newyunketang.view.home.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.model.dto.BaseLessonInfo
import com.brarovia.newyunketang.utils.NetComponentHelper
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.adapter.SearchLessonAdapter2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Lists the school's lessons of one type, page by page, under the title the caller gives.
 */
class SearchManagerActivity : BaseActivity() {

    private lateinit var lessonType: LessonType
    private lateinit var adapter: SearchLessonAdapter2
    /**
     * Number of the page last requested, counting from 1.
     */
    private var page = 1

    override fun attachLayoutRes(): Int = R.layout.activity_search_manager

    override fun initInjector() {
    }

    override fun initViews() {
        findViewById<TextView>(R.id.activity_title).text = intent.getStringExtra("SearchManagerActivity_EXTRA_TITLE")
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        // An unknown or missing type string falls back to recorded lessons.
        lessonType = LessonType.parseLessonType(intent.getStringExtra("SearchManagerActivity_EXTRA_LESSON_TYPE"))
            ?: LessonType.LESSON_TYPE_RECORD
        adapter = SearchLessonAdapter2(R.layout.item_search_lesson, lessonType)
        val recycler = findViewById<RecyclerView>(R.id.recycler)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        adapter.setEnableLoadMore(true)
        // Scrolling to the end of the list asks for the next page.
        adapter.setOnLoadMoreListener({ loadData(false) }, recycler)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only these fields reach the detail page; a null is_vip_free becomes 0.
            val info = BaseLessonInfo(id = item.id, videoTitle = item.video_title, cover = item.cover,
                vPrice = item.v_price, isVipFree = item.is_vip_free ?: 0, teacherName = item.teacherName)
            startActivity(Intent(this, LessonDetailActivity::class.java)
                .putExtra("LessonDetailActivity_EXTRA_LESSON_INFO", info)
                .putExtra("LessonDetailActivity_EXTRA_LESSON_TYPE", lessonType.lessonType))
        }
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // The counter moves before the request. A refresh sets it to 1, and two later load-mores
        // ask for pages 2 and then 3.
        page = if (isRefresh) 1 else page + 1
        // The request runs on the io scheduler and its result is handled on the main thread, where
        // the adapter may be touched.
        NetComponentHelper.getNetComponent().apiService.searchLesson(lessonType.lessonType, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                if (entity.code != 0L) {
                    // A nonzero code shows the server's error and leaves the list as it is.
                    UserManager.getInstance().showError(applicationContext, entity)
                } else if (entity.data.isEmpty()) {
                    // An empty first page clears the list; an empty page at any point ends further
                    // loading.
                    if (isRefresh) adapter.setNewData(entity.data)
                    adapter.loadMoreEnd(true)
                } else {
                    // A refresh replaces the list, while a further page is appended to it.
                    if (isRefresh) adapter.setNewData(entity.data) else adapter.addData(entity.data)
                    adapter.loadMoreComplete()
                }
            }, {
                // A failed request also stops further loading, and it shows a general error
                // because there is no response to pass.
                adapter.loadMoreEnd(true)
                UserManager.getInstance().showError(applicationContext, null)
            })
    }
}
