/*
 * Reply holding a string-to-string map under data, which may be null.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

class H5ConfigEntity(@SerializedName("data") val data: Map<String, String>?) : BaseEntity()
