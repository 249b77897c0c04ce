/*
 * Builds the bottom tabs from the school's navigation settings, keeping each fragment and its
 * label in two lists that share an index. showTab swaps the visible fragment and recolors the
 * labels, and switchTab finds a tab by fragment class for other code. Home entries that stand in
 * for the me tab arrive through HomeMockClickViewModel and switch to that tab. The back key goes
 * to the current web tab first.
 */
package com.brarovia.newyunketang.view.home.activity

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseActivity
import com.brarovia.newyunketang.local.dao.HighCustomDao
import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.brarovia.newyunketang.utils.UserManager
import com.brarovia.newyunketang.view.home.fragment.CustomWebFragment
import com.brarovia.newyunketang.view.home.fragment.SetCenterFragment2
import com.brarovia.newyunketang.view.home.fragment.SuperCustomFragment
import com.brarovia.newyunketang.view.home.vm.HomeMockClickViewModel
import com.brarovia.newyunketang.view.myLessons.fragment.MyLessonFragment

/**
 * The main screen: one tab for each entry of the school's bottom navigation
 * (1 home, 2 my lessons, 3 me, 4 and 5 web pages).
 */
class MainActivity : BaseActivity() {

    /**
     * tabs and tabViews grow together in addTab, so index i in one list belongs to index i in the
     * other.
     */
    private val tabs = ArrayList<Fragment>()
    private val tabViews = ArrayList<TextView>()
    /**
     * -1 means nothing is shown yet, so the first showTab has no tab to hide.
     */
    private var current = -1

    override fun attachLayoutRes(): Int = R.layout.activity_main

    override fun initInjector() {
    }

    override fun initViews() {
        val user = UserManager.getInstance().loginUser
        // When there are no stored settings or no bottom_nav, the list is empty and only the
        // fallback tab remains.
        val navs = HighCustomDao.getInstance().findHighCustomBySchoolId(user.aboutSchoolId)?.bottom_nav.orEmpty()
        for (nav in navs) {
            // Entries whose id createTab does not know are skipped, so tab indexes count only the
            // known entries.
            addTab(createTab(nav) ?: continue, nav.name)
        }
        // Guarantees at least one tab, so showTab(0) always finds a fragment.
        if (tabs.isEmpty()) addTab(SuperCustomFragment(), getString(R.string.page_home))
        showTab(0)
        // The "me" entries that the home page stands in for live in the me tab.
        ViewModelProvider(this).get(HomeMockClickViewModel::class.java).mockClickData.observe(this, Observer {
            // The posted value is not read. Type 0 is ignored because SetCenterFragment2 is not a
            // web tab, and when there is no me tab nothing happens.
            switchTab(SetCenterFragment2::class.java, 0)
        })
    }

    private fun createTab(nav: HighCustomInfo.BottomNav): Fragment? = when (nav.id) {
        1 -> SuperCustomFragment()
        2 -> MyLessonFragment()
        3 -> SetCenterFragment2()
        // Ids 4 and 5 share one fragment class, so the id is stored as EXTRA_TYPE for switchTab to
        // tell them apart.
        4, 5 -> CustomWebFragment().apply {
            arguments = bundleOf(
                CustomWebFragment.EXTRA_LOAD_URL to nav.link, CustomWebFragment.EXTRA_TITLE to nav.name,
                CustomWebFragment.EXTRA_TYPE to nav.id
            )
        }
        else -> null
    }

    private fun addTab(fragment: Fragment, name: String?) {
        // The index is taken before the add, so the click listener shows exactly this tab.
        val index = tabs.size
        tabs.add(fragment)
        val tabView = TextView(this).apply {
            text = name
            gravity = Gravity.CENTER
            setOnClickListener { showTab(index) }
        }
        tabViews.add(tabView)
        // Width 0 with weight 1 gives every label an equal share of the bar.
        findViewById<LinearLayout>(R.id.tab_bar).addView(tabView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
    }

    /**
     * Shows the tab of the given fragment class; a web tab must also have the given type.
     */
    fun switchTab(clazz: Class<*>, type: Int) {
        // The class must match exactly, not as a subclass, and the first match wins. For example,
        // switchTab(CustomWebFragment::class.java, 5) skips the id 4 web tab and shows the id 5
        // one. Missing arguments read as 0.
        val index = tabs.indexOfFirst {
            it.javaClass == clazz && (it !is CustomWebFragment || it.arguments?.getInt(CustomWebFragment.EXTRA_TYPE) == type)
        }
        if (index >= 0) showTab(index)
    }

    private fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (current >= 0) transaction.hide(tabs[current])
        // A fragment is added the first time it is shown and only hidden afterwards, so its state
        // survives tab changes.
        if (tabs[index].isAdded) transaction.show(tabs[index]) else transaction.add(R.id.tab_container, tabs[index])
        // commitNow applies the change at once, so isAdded is already true on the next call.
        transaction.commitNow()
        current = index
        tabViews.forEachIndexed { i, view ->
            view.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.text_green else R.color.page_text_gray))
        }
    }

    override fun onBackPressed() {
        val fragment = tabs.getOrNull(current)
        // A web tab that can go back in its own history consumes the press; otherwise the activity
        // handles it.
        if (fragment is CustomWebFragment && fragment.goBack()) return
        super.onBackPressed()
    }
}
