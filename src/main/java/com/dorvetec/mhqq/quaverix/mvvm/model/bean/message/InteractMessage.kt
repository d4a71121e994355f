/*
 * Holds one interaction message record, made Parcelable so it can be passed between Android
 * components: sender and recipient ids and names, type, level, read state, timestamp, content, and
 * linked comment or reply ids. writeToParcel writes the fourteen constructor fields in declaration
 * order, and Creator.createFromParcel reads them back by position into the constructor. The two
 * lists must stay aligned in both order and type.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.message

import android.os.Parcel
import android.os.Parcelable

data class InteractMessage(
    var id: String? = null,
    var type: Int = 0,
    var fromId: String? = null,
    var fromName: String? = null,
    var fromAvatar: String? = null,
    var level: Int = 0,
    var toId: String? = null,
    var toName: String? = null,
    var isRead: Int = 0,
    var time: Long = 0,
    var fromContent: String? = null,
    var content: String? = null,
    var commentId: String? = null,
    var replyId: String? = null
) : Parcelable {

    /**
     * Strings go through writeString, which accepts null, so every nullable field is written
     * without a presence flag, unlike the optional ints in the local beans.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(fromId)
        parcel.writeString(fromName)
        parcel.writeString(fromAvatar)
        parcel.writeInt(level)
        parcel.writeString(toId)
        parcel.writeString(toName)
        parcel.writeInt(isRead)
        // time is the only long, and reading it with readInt would shift every later field.
        parcel.writeLong(time)
        parcel.writeString(fromContent)
        parcel.writeString(content)
        parcel.writeString(commentId)
        parcel.writeString(replyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<InteractMessage> {
        override fun createFromParcel(parcel: Parcel): InteractMessage {
            return InteractMessage(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InteractMessage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractMessage> = Creator()
    }
}
