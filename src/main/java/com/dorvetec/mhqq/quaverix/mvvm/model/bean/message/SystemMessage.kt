/*
 * Carries one system message as a data class that Android can pass through a Parcel. writeToParcel
 * writes the fields in declaration order and CREATOR reads them back in that same order. The two
 * sequences must change together, because a field added or moved on one side only shifts every
 * later value.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.message

import android.os.Parcel
import android.os.Parcelable

data class SystemMessage(
        var id: String? = null, // 系统消息id
        var title: String? = null, // 系统消息标题
        var avatar: String? = null, // 系统头像
        var icon: String? = null, // 小图标
        var time: Long = 0, // 消息接收时间
        var isRead: Int = 0, // 是否已读
        var content: String? = null, // 消息内容
        var highlights: List<String?>? = null // 重点内容列表
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SystemMessage> = object : Parcelable.Creator<SystemMessage> {
            override fun createFromParcel(parcel: Parcel): SystemMessage {
                return SystemMessage(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readString(),
                        parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<SystemMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(avatar)
        dest.writeString(icon)
        dest.writeLong(time)
        dest.writeInt(isRead)
        dest.writeString(content)
        // A null list is written as a marker that createStringArrayList reads back as null, so a
        // null highlights survives the round trip.
        dest.writeStringList(highlights)
    }
}
