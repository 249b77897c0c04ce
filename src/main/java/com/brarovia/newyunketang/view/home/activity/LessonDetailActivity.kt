/*
 * Fills a plain page with a lesson's title, type, teacher and price from the intent.
 */
package com.brarovia.newyunketang.view.home.activity

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.PlainPageActivity
import com.brarovia.newyunketang.model.dto.BaseLessonInfo

/**
 * Shows the lesson that the caller hands over, with its lesson type.
 */
class LessonDetailActivity : PlainPageActivity() {
    override fun pageTitle(): Int = R.string.page_lesson_detail

    override fun pageContent(): CharSequence? {
        // The lesson arrives as a Parcelable, unlike the Serializable in DiscoverDetailActivity;
        // SearchManagerActivity sends the type as the lessonType string.
        val info = intent.getParcelableExtra<BaseLessonInfo>("LessonDetailActivity_EXTRA_LESSON_INFO")
        val type = intent.getStringExtra("LessonDetailActivity_EXTRA_LESSON_TYPE")
        // The argument order must match the placeholders of page_lesson_detail_format; any missing
        // extra is formatted as null.
        return getString(R.string.page_lesson_detail_format, info?.videoTitle, type, info?.teacherName, info?.vPrice)
    }
}
