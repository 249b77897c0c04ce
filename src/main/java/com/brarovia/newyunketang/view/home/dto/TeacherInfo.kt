/*
 * Carries a teacher's picture, name, intro and id between components inside a Parcel.
 */
package com.brarovia.newyunketang.view.home.dto

import android.os.Parcel
import android.os.Parcelable

data class TeacherInfo(
    val pic: String,
    val name: String,
    val intro: String,
    val teacherId: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TeacherInfo> {
        override fun createFromParcel(parcel: Parcel): TeacherInfo {
            // Reads the fields in the same order writeToParcel writes them. Each !! throws if a
            // string read back is null.
            return TeacherInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TeacherInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pic)
        parcel.writeString(name)
        parcel.writeString(intro)
        parcel.writeInt(teacherId)
    }
}
