/*
 * greenDAO converter that stores a whole list of HighCustomInfo.BottomNav as one JSON text column
 * through Gson, and parses it back into objects on read.
 */
package com.brarovia.newyunketang.local.convert

import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.greenrobot.greendao.converter.PropertyConverter

class BottomNavConverter : PropertyConverter<List<HighCustomInfo.BottomNav>, String> {

    /**
     * The anonymous TypeToken keeps the element type that erasure would drop, so Gson builds
     * BottomNav objects rather than generic maps.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<HighCustomInfo.BottomNav> {
        val gson = GsonBuilder().create()
        return gson.fromJson<List<HighCustomInfo.BottomNav>>(databaseValue, object : TypeToken<List<HighCustomInfo.BottomNav?>?>() {}.type)
    }

    override fun convertToDatabaseValue(entityProperty: List<HighCustomInfo.BottomNav>?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(entityProperty)
    }

}
