/*
 * Reply of loadHighCustom, wrapping one HighCustomInfo that may be null.
 */
package com.brarovia.newyunketang.model.entity

import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.google.gson.annotations.SerializedName

class HighCustomEntity(@SerializedName("data") val data: HighCustomInfo?) : BaseEntity()
