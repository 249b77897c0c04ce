/*
 * Reply of loadLessonDetailIntro. Intro holds the lesson's detail fields under the server's
 * snake_case keys. convertToBaseInfo copies them into the camelCase BaseLessonInfo that
 * BaseLessonInfoDao stores.
 */
package com.brarovia.newyunketang.model.entity

import com.brarovia.newyunketang.model.dto.BaseLessonInfo
import com.google.gson.annotations.SerializedName

class LessonDetailIntroEntity(@SerializedName("data") val data: Intro?) : BaseEntity() {
    data class Intro(
        @SerializedName("video_title") val video_title: String?,
        @SerializedName("cover") val cover: String?,
        @SerializedName("v_price") val v_price: Float,
        @SerializedName("concessional_price") val concessional_price: Float,
        @SerializedName("is_vip_free") val is_vip_free: Int,
        @SerializedName("teacherName") val teacherName: String?,
        @SerializedName("teacherPic") val teacherPic: String?,
        @SerializedName("is_best") val is_best: String?,
        @SerializedName("auth") val auth: Int
    ) {
        /**
         * Intro has no id, so the copy keeps BaseLessonInfo's default id of 0. Every other field
         * maps one to one, for example is_best to isBest.
         */
        fun convertToBaseInfo(): BaseLessonInfo = BaseLessonInfo(
            videoTitle = video_title, cover = cover, vPrice = v_price,
            concessionalPrice = concessional_price, isVipFree = is_vip_free, teacherName = teacherName,
            isBest = is_best, auth = auth, teacherPic = teacherPic
        )
    }
}
