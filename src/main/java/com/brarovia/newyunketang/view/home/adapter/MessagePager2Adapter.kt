/*
 * Supplies the pages of a ViewPager2 of message lists, one MessageFragment for each entry of the
 * message_type string array. ButterKnife fills messageTypes from resources in init, and that has
 * to happen before getItemCount reads it.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import butterknife.BindArray
import butterknife.ButterKnife
import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.view.home.fragment.MessageFragment

class MessagePager2Adapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {
    @BindArray(R.array.message_type) lateinit var messageTypes: Array<String>

    init {
        ButterKnife.bind(this, activity)
    }

    override fun getItemCount(): Int {
        return messageTypes.size
    }

    /**
     * Position 0 gets MESSAGE_TYPE_SCHOOL and every other position gets MESSAGE_TYPE_LESSON. The
     * type goes in a fresh Bundle under EXTRA_MESSAGE_TYPE, so each fragment has its own
     * arguments.
     */
    override fun createFragment(position: Int): Fragment {
        val bundle = Bundle()
        return when (position) {
            0 -> {
                bundle.putInt(
                    MessageFragment.EXTRA_MESSAGE_TYPE,
                    MessageFragment.MESSAGE_TYPE_SCHOOL
                )
                MessageFragment().also { fragment ->
                    fragment.arguments = bundle
                }
            }
            else -> {
                bundle.putInt(
                    MessageFragment.EXTRA_MESSAGE_TYPE,
                    MessageFragment.MESSAGE_TYPE_LESSON
                )
                MessageFragment().also { fragment ->
                    fragment.arguments = bundle
                }
            }
        }
    }
}
