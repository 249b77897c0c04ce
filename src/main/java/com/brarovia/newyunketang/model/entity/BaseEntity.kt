/*
 * The base of the reply types here. Gson reads code and msg from each reply's top level.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Common part of every server answer: code 0 is success, msg carries the server's message.
 */
open class BaseEntity {
    @SerializedName("code")
    var code: Long = 0

    @SerializedName("msg")
    var msg: String? = null
}
