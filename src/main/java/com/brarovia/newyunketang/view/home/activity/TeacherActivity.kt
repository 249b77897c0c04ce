/*
 * Shows a teacher's name, intro and circle-cropped photo from a TeacherInfo passed in by intent,
 * with a TabLayout linked to a ViewPager2 of that teacher's pages below them. initTeacherInfo must
 * run before initTab, because initTab reads teacherInfo.teacherId to build TeacherPager2Adapter.
 * Each tab uses a custom view: bold text and a visible indicator when selected, normal text and a
 * hidden indicator otherwise. getTabView sets the first look, and MyOnTabSelectedListener keeps it
 * in step as the selection changes.
 */
package com.brarovia.newyunketang.view.home.activity

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import butterknife.BindArray
import butterknife.OnClick

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.utils.GlideApp
import com.brarovia.newyunketang.utils.ImmerseModeUtils
import com.brarovia.newyunketang.utils.LogUtils
import com.brarovia.newyunketang.view.home.adapter.TeacherPager2Adapter
import com.brarovia.newyunketang.view.home.dto.TeacherInfo
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TeacherActivity : BaseActivity() {

    /**
     * The tab names are indexed by pager position in getTabView, so the array needs an entry for
     * every page the adapter exposes.
     */
    @BindArray(R.array.lesson_type_tab_name2) lateinit var tabNames: Array<String>

    companion object {

        // The key resolves to "TeacherActivityEXTRA_TEACHER_INFO".
        val EXTRA_TEACHER_INFO: String =
            TeacherActivity::class.java.simpleName + "EXTRA_TEACHER_INFO"

    }

    private lateinit var teacherInfo:TeacherInfo

    private lateinit var pager2Adapter:TeacherPager2Adapter

    override fun attachLayoutRes(): Int = R.layout.activity_teacher

    override fun initInjector() {

    }

    override fun initViews() {
        ImmerseModeUtils.openStatusBarLightMode(this)

        initTeacherInfo()

        initTab()
    }

    @OnClick(R.id.back_button)
    fun onClick(v: View) = onBackPressed()

    private fun initTeacherInfo() {
        // The intent must carry a TeacherInfo under EXTRA_TEACHER_INFO, because teacherInfo is
        // non-null and every view below, plus initTab, reads from it.
        teacherInfo = intent.getParcelableExtra(EXTRA_TEACHER_INFO)
        LogUtils.d("老师信息 $teacherInfo")
        findViewById<TextView>(R.id.teacher_name).text = teacherInfo.name
        findViewById<TextView>(R.id.intro)
            .apply { text = teacherInfo.intro }

        GlideApp.with(this)
            .load(teacherInfo.pic)
            .circleCrop()
            .into(findViewById<ImageView>(R.id.head_pic))
    }

    private fun initTab() {
        val teacherId = teacherInfo.teacherId
        pager2Adapter = TeacherPager2Adapter(this,teacherId)
        findViewById<ViewPager2>(R.id.view_pager2).adapter = pager2Adapter

        // The mediator creates one tab per adapter page, and the true argument lets it rebuild
        // tabs when the adapter's data changes. Only position 0 gets the selected look, since the
        // pager starts on the first page.
        TabLayoutMediator(findViewById(R.id.tab_layout), findViewById(R.id.view_pager2), true,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.customView = getTabView(position,position==0)
            }).attach()

        // The listener is added after the mediator has attached, and from then on it restyles the
        // custom views whenever the selection moves.
        findViewById<TabLayout>(R.id.tab_layout)
            .addOnTabSelectedListener(
                MyOnTabSelectedListener()
            )

    }

    /**
     * Inflates a fresh tab view with no parent and sets its label from tabNames[tabId]. A selected
     * tab gets bold text and a VISIBLE indicator, any other tab gets normal text and an INVISIBLE
     * one, which keeps its space in the layout.
     */
    private fun getTabView(tabId: Int,isSelected:Boolean): View {
        val view =
            LayoutInflater.from(this).inflate(R.layout.item_indicator_normal_green2, null, false)
        view.findViewById<TextView>(R.id.tab_name).setText(tabNames[tabId])
        if (isSelected){
            view.findViewById<TextView>(R.id.tab_name).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            view.findViewById<ImageView>(R.id.tab_indicator).visibility = View.VISIBLE
        }else{
            view.findViewById<TextView>(R.id.tab_name).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            view.findViewById<ImageView>(R.id.tab_indicator).visibility = View.INVISIBLE
        }
        return view
    }

    /**
     * 自定义监听器，tab选中时文字显示粗体并显示指示器，取消选中时恢复
     */
    class MyOnTabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        /**
         * Safe calls make tabs without a custom view, or missing either child view, a no-op.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<ImageView>(R.id.tab_indicator)?.visibility = View.INVISIBLE
            tab?.customView?.findViewById<TextView>(R.id.tab_name)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.findViewById<ImageView>(R.id.tab_indicator)?.visibility = View.VISIBLE
            tab?.customView?.findViewById<TextView>(R.id.tab_name)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

    }
}
