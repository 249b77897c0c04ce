/*
 * Reply for calls whose data is a single boolean.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

class SimpleEntity : BaseEntity() {
    @SerializedName("data")
    var isData: Boolean = false
}
