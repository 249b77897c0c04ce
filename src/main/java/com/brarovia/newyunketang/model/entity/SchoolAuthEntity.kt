/*
 * Reply of loadSchoolAuth, wrapping one SchoolAuthInfo that may be null.
 */
package com.brarovia.newyunketang.model.entity

import com.brarovia.newyunketang.model.dto.SchoolAuthInfo
import com.google.gson.annotations.SerializedName

class SchoolAuthEntity(@SerializedName("data") val data: SchoolAuthInfo?) : BaseEntity()
