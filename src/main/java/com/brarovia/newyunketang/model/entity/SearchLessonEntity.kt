/*
 * Reply of searchLesson: one page of SearchLessonInfo rows read from data.
 */
package com.brarovia.newyunketang.model.entity

import com.brarovia.newyunketang.model.dto.SearchLessonInfo
import com.google.gson.annotations.SerializedName

class SearchLessonEntity(@SerializedName("data") val data: List<SearchLessonInfo>) : BaseEntity()
