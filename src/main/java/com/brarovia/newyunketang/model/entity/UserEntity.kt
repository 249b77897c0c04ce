package com.brarovia.newyunketang.model.entity

import com.brarovia.newyunketang.local.table.UserInfo
import com.google.gson.annotations.SerializedName

/**
 * unionid comes with a WeChat login that is not bound to an account yet.
 */
class UserEntity(
    @SerializedName("data") val data: UserInfo?,
    @SerializedName("unionid") val unionid: String?
) : BaseEntity()
