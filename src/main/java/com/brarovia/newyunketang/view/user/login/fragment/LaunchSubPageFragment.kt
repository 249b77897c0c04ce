/*
 * Fragment that fills a plain layout with the current navigation destination's label as its title
 * and with its arguments as text, one "key: value" line per key. Lines follow the order of the
 * Bundle's key set. With no arguments the content text is null, and with no current destination
 * the title is null.
 */
package com.brarovia.newyunketang.view.user.login.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.BaseFragment

/**
 * The plainest login sub-screen (forgot password, register, offline login, WeChat binding): the
 * destination's label and the arguments it was opened with.
 */
class LaunchSubPageFragment : BaseFragment() {
    override fun attachLayoutRes(): Int = R.layout.fragment_plain

    /**
     * Nothing is injected here.
     */
    override fun initInjector() {
    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.activity_title).text =
            NavHostFragment.findNavController(this).currentDestination?.label
        // Bundle.get is used, so each value is printed through its toString, whatever its type.
        view.findViewById<TextView>(R.id.content).text =
            arguments?.keySet()?.joinToString("\n") { "$it: ${arguments?.get(it)}" }
    }
}
