/*
 * Reply of aboutSchool; data stays null when the reply has none.
 */
package com.brarovia.newyunketang.model.entity

import com.brarovia.newyunketang.local.table.AboutSchoolInfo
import com.google.gson.annotations.SerializedName

class AboutSchoolEntity(@SerializedName("data") val data: AboutSchoolInfo?) : BaseEntity()
