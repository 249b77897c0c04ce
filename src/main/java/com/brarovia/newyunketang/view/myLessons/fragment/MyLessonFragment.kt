/*
 * Shows the shared plain layout with only its title changed to the my-lessons text.
 */
package com.brarovia.newyunketang.view.myLessons.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment

/**
 * The "my lessons" tab, in its plainest form.
 */
class MyLessonFragment : BaseFragment() {
    override fun attachLayoutRes(): Int = R.layout.fragment_plain

    override fun initInjector() {
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        // activity_title must exist in fragment_plain, or this call fails.
        view.findViewById<TextView>(R.id.activity_title).setText(R.string.page_my_lesson)
    }
}
