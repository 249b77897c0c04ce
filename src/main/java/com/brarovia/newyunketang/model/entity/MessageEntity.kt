/*
 * Holds a parsed message-list response: Gson fills the nested Data with a count and a list of
 * MessageInfo entries, and any of these may be null. MessageInfo is Parcelable, so one message can
 * be written to a Parcel and rebuilt from it. writeToParcel and createFromParcel must handle the
 * six fields in the same order and with the same null markers.
 */
package com.brarovia.newyunketang.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MessageEntity(
    @SerializedName("data")
    val data: Data?
):BaseEntity(){
    data class Data(
        @SerializedName("count")
        val count: Int?,
        @SerializedName("list")
        val list: List<MessageInfo>?
    ) {
        data class MessageInfo(
            @SerializedName("content")
            val content: String?,
            @SerializedName("id")
            val id: Int?,
            @SerializedName("is_del")
            val isDel: String?,
            @SerializedName("is_read")
            val isRead: Int?,
            @SerializedName("time")
            val time: Long?,
            @SerializedName("type")
            val type: String?
        ):Parcelable{
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Strings go in directly because a Parcel accepts null strings. Each nullable number
             * gets a presence flag first: id = 5 writes 1 then 5, while a null id writes only 0.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(content)
                id?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                parcel.writeString(isDel)
                isRead?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(it)
                } ?: parcel.writeInt(0)
                // The flag is still an Int even though the value it guards is a Long.
                time?.let {
                    parcel.writeInt(1)
                    parcel.writeLong(it)
                } ?: parcel.writeInt(0)
                parcel.writeString(type)
            }

            companion object CREATOR : Parcelable.Creator<MessageInfo> {
                /**
                 * Mirrors the write order, and each flag decides whether a value follows. For a
                 * flag of 0, nothing more is read and the field becomes null.
                 */
                override fun createFromParcel(parcel: Parcel): MessageInfo {
                    return MessageInfo(
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        parcel.readString(),
                        if (parcel.readInt() != 0) parcel.readInt() else null,
                        if (parcel.readInt() != 0) parcel.readLong() else null,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MessageInfo?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }
}
