/*
 * Reply of loadExam. The single link sits nested at data.url.newBank.
 */
package com.brarovia.newyunketang.model.entity

import com.google.gson.annotations.SerializedName

class ExamEntity(@SerializedName("data") val data: Data) : BaseEntity() {
    class Data(@SerializedName("url") val url: Url)
    class Url(@SerializedName("newBank") val newBank: String?)
}
