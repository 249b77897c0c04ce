/*
 * Supplies the three pages of a teacher's lesson pager, each as a new TeacherLessonFragment. Each
 * page's arguments carry a lesson type chosen by position, plus the teacherId given to the
 * constructor. Because the fragment manager keeps these arguments, a recreated page gets the same
 * values.
 */
package com.brarovia.newyunketang.view.home.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.brarovia.newyunketang.enums.LessonType
import com.brarovia.newyunketang.view.home.fragment.TeacherLessonFragment

class TeacherPager2Adapter(fragmentActivity: FragmentActivity, private val teacherId: Int) :
    FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        return 3
    }


    override fun createFragment(position: Int): Fragment {
        val fragment = TeacherLessonFragment()
        val bundle = Bundle()
        // Position 0 maps to recorded lessons, 1 to live and 2 to class; any other position stores
        // no lesson type.
        when (position) {
            0 -> bundle.putString(TeacherLessonFragment.EXTRA_LESSON_TYPE, LessonType.LESSON_TYPE_RECORD.lessonType)
            1 -> bundle.putString(TeacherLessonFragment.EXTRA_LESSON_TYPE, LessonType.LESSON_TYPE_LIVE.lessonType)
            2 -> bundle.putString(TeacherLessonFragment.EXTRA_LESSON_TYPE, LessonType.LESSON_TYPE_CLASS.lessonType)
        }
        bundle.putInt(TeacherLessonFragment.EXTRA_TEACHER_ID, teacherId)
        fragment.arguments = bundle
        return fragment
    }


}
