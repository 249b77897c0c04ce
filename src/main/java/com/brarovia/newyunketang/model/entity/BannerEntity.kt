/*
 * Reply of loadBanner: a list of banners, each giving an image, a type, and an action string that
 * the type decides how to read.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

class BannerEntity(@SerializedName("data") val data: List<BannerInfo>) : BaseEntity() {
    /**
     * type 0: no action, 1: action is a url, 2: action is a lesson id.
     */
    data class BannerInfo(
        @SerializedName("cover") val cover: String?,
        @SerializedName("type") val type: Int,
        @SerializedName("action") val action: String
    )
}
