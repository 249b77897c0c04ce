/*
 * Lets greenDAO store one display settings object in a text column as JSON, read back by Gson into
 * the same class.
 */
package com.brarovia.newyunketang.local.convert

import com.brarovia.newyunketang.local.table.HighCustomInfo
import com.google.gson.GsonBuilder
import org.greenrobot.greendao.converter.PropertyConverter

class DisplaySettingConverter : PropertyConverter<HighCustomInfo.DisplaySettings, String> {

    override fun convertToEntityProperty(databaseValue: String?): HighCustomInfo.DisplaySettings {
        val gson = GsonBuilder().create()
        // A new Gson is made each call; a class literal suffices as the type is not generic.
        return gson.fromJson(databaseValue,HighCustomInfo.DisplaySettings::class.java)
    }

    override fun convertToDatabaseValue(entityProperty: HighCustomInfo.DisplaySettings?): String {
        val gson = GsonBuilder().create()
        return gson.toJson(entityProperty)
    }

}
