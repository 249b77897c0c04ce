/*
 * Lets greenDAO keep a list of category navigation entries in one text column by storing it as
 * JSON.
 */
package com.brarovia.newyunketang.local.convert

import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import org.greenrobot.greendao.converter.PropertyConverter

class CategoryNavigationConverter : PropertyConverter<List<HighCustomInfo.CategoryNavigation>, String> {

    override fun convertToEntityProperty(databaseValue: String?): List<HighCustomInfo.CategoryNavigation> {
        val gson = GsonBuilder().create()
        // The anonymous TypeToken keeps the list's element type, which a plain class literal would
        // lose to erasure, so Gson builds CategoryNavigation objects.
        return gson.fromJson<List<HighCustomInfo.CategoryNavigation>>(databaseValue, object : TypeToken<List<HighCustomInfo.CategoryNavigation?>?>() {}.type)
    }

    override fun convertToDatabaseValue(entityProperty: List<HighCustomInfo.CategoryNavigation>?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(entityProperty)
    }

}
