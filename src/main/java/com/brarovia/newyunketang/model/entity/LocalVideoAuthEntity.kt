/*
 * Reply of loadLocalVideoAuthInfo: a list of video records, each giving an id, a title and a cover
 * image.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

class LocalVideoAuthEntity(@SerializedName("data") val data: List<LocalVideoAuthInfo>) : BaseEntity() {
    data class LocalVideoAuthInfo(
        @SerializedName("id") val id: Int,
        @SerializedName("video_title") val video_title: String?,
        @SerializedName("cover") val cover: String?
    )
}
