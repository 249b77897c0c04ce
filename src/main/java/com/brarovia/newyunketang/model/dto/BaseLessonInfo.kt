/*
 * A lesson summary stored in BASE_LESSON_INFO. Every parameter has a default, so Kotlin also emits
 * a no-argument constructor, and @Parcelize lets it travel in an Intent.
 */
package com.brarovia.newyunketang.model.dto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BaseLessonInfo(
    var id: Long = 0, var videoTitle: String? = null, var cover: String? = null,
    var vPrice: Float = 0f, var concessionalPrice: Float = 0f, var isVipFree: Int = 0,
    var teacherName: String? = null, var isBest: String? = null, var auth: Int = 0,
    var teacherPic: String? = null
) : Parcelable
