/*
 * Reply of loadLessonInfo. Unlike the detail reply's Intro, LessonInfo carries the id and
 * video_intro but no is_vip_free or is_best. It is Serializable, so one lesson can be put into an
 * Intent or Bundle.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class LessonInfoEntity(@SerializedName("data") val data: LessonInfo) : BaseEntity() {
    data class LessonInfo(
        @SerializedName("id") val id: Long,
        @SerializedName("video_title") val video_title: String?,
        @SerializedName("cover") val cover: String?,
        @SerializedName("v_price") val v_price: Float,
        @SerializedName("concessional_price") val concessional_price: Float,
        @SerializedName("teacherName") val teacherName: String?,
        @SerializedName("teacherPic") val teacherPic: String?,
        @SerializedName("auth") val auth: Int,
        @SerializedName("video_intro") val video_intro: String?
    ) : Serializable
}
