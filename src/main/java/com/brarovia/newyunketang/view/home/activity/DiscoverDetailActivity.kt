/*
 * Fills a plain page with the title, teacher and intro of a lesson passed in the intent.
 */
package com.brarovia.newyunketang.view.home.activity

import com.brarovia.newyunketang.R
import com.brarovia.newyunketang.base.PlainPageActivity
import com.brarovia.newyunketang.model.entity.LessonInfoEntity

/**
 * Shows the lesson that the study history hands over.
 */
class DiscoverDetailActivity : PlainPageActivity() {
    override fun pageTitle(): Int = R.string.page_lesson_detail

    override fun pageContent(): CharSequence? {
        // The extra must be a serialized LessonInfo; if it is absent, info is null and all three
        // fields are formatted as null.
        val info = intent.getSerializableExtra("DiscoverDetailActivity_EXTRA_LESSON_INFO") as LessonInfoEntity.LessonInfo?
        return getString(R.string.page_discover_detail_format, info?.video_title, info?.teacherName, info?.video_intro)
    }
}
