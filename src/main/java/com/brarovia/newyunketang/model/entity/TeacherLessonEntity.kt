/*
 * Holds a teacher's lesson list parsed by Gson, with one Data entry per lesson. Data is
 * Parcelable, so a lesson can be written to a Parcel and rebuilt from it. All seventeen fields are
 * non-null Kotlin types, and no presence flags are written. writeToParcel and createFromParcel
 * must visit the fields in the same order with the same types, because a Parcel is read back
 * positionally.
 */
package com.brarovia.newyunketang.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TeacherLessonEntity(
    @SerializedName("data") val data: List<Data>
) : BaseEntity() {
    data class Data(
        @SerializedName("agencyId") val agencyId: String,
        @SerializedName("auth") val auth: Int,
        @SerializedName("cover") val cover: String,
        @SerializedName("fileNums") val fileNums: String,
        @SerializedName("id") val id: String,
        @SerializedName("is_best") val isBest: String,
        @SerializedName("is_vip_free") val isVipFree: Int,
        @SerializedName("learn") val learn: Int,
        @SerializedName("teacherName") val teacherName: String,
        @SerializedName("v_price") val vPrice: Float,
        @SerializedName("concessional_price") val concessionalPrice: Float,
        @SerializedName("video_title") val videoTitle: String,
        @SerializedName("way") val way: Int,
        @SerializedName("courseNum") val courseNum: Int,
        @SerializedName("lesson_type") val lessonType: Int,
        @SerializedName("startTime") val startTime: Long,
        @SerializedName("status") val status: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes in constructor order. Each string is followed by the primitive that
         * createFromParcel expects at the same position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(agencyId)
            parcel.writeInt(auth)
            parcel.writeString(cover)
            parcel.writeString(fileNums)
            parcel.writeString(id)
            parcel.writeString(isBest)
            parcel.writeInt(isVipFree)
            parcel.writeInt(learn)
            parcel.writeString(teacherName)
            // Both prices are floats, written vPrice first. Swapping them here without also
            // swapping them in the reader would exchange the two values silently.
            parcel.writeFloat(vPrice)
            parcel.writeFloat(concessionalPrice)
            parcel.writeString(videoTitle)
            parcel.writeInt(way)
            parcel.writeInt(courseNum)
            parcel.writeInt(lessonType)
            // startTime takes a Long slot. Writing it with a different width would shift every
            // field that follows, including status.
            parcel.writeLong(startTime)
            parcel.writeInt(status)
        }

        /**
         * Android looks up a static field named CREATOR, and a companion object with this name
         * provides it. createFromParcel applies !! to each readString(), so a string that was
         * written as null throws a NullPointerException when it is read.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt()
                )
            }

            /**
             * Lets the Parcel framework allocate typed arrays when it rebuilds several lessons at
             * once.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }


    }
}
