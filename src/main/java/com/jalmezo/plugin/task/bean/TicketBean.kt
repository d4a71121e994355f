/*
 * Carries one ticket entry and passes it through a Parcel, writing and reading id, title, coin,
 * img and status in one fixed order.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

data class TicketBean(
        var id: Int,
        var title: String,
        var coin: Int,
        var img: String,
        var status: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Any added field must sit at the same position in both methods, or every later field would be
     * read from the wrong bytes.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeInt(coin)
        writeString(img)
        writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<TicketBean> {
        override fun createFromParcel(parcel: Parcel): TicketBean = with(parcel) {
            TicketBean(
                readInt(),
                readString(),
                readInt(),
                readString(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<TicketBean?> = arrayOfNulls(size)
    }
}
