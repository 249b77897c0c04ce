/*
 * Reply of checkVIP. The member details sit at data.info, and either level may be null.
 */
package com.brarovia.newyunketang.model.entity

import com.brarovia.newyunketang.local.table.VIPDetailInfo
import com.google.gson.annotations.SerializedName

class VIPEntity(@SerializedName("data") val data: Data?) : BaseEntity() {
    class Data(@SerializedName("info") val info: VIPDetailInfo?)
}
