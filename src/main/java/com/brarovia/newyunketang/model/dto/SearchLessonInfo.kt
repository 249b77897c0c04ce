package com.brarovia.newyunketang.model.dto

/**
 * One lesson of a search list; Gson names the fields as the server does.
 */
data class SearchLessonInfo(
    val id: Long,
    val video_title: String?,
    val cover: String?,
    val teacherName: String?,
    val is_vip_free: Int?,
    val learn: Int?,
    val v_price: Float,
    val startTime: Long,
    val status: Int?,
    val lesson_type: Int?,
    val courseNum: Int
)
