/*
 * Carries a ticket's detail fields, where img and subtitle may be null, and copies them through a
 * Parcel in a fixed order.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

data class TicketDetailBean(
        var desc: String,
        var coin: Int,
        var id: Int,
        var img: String?,
        var subtitle: String?,
        var title: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Strings and ints are interleaved here, so createFromParcel must call its reads in this same
     * sequence: one string, two ints, then three strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(desc)
        writeInt(coin)
        writeInt(id)
        writeString(img)
        writeString(subtitle)
        writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<TicketDetailBean> {
        override fun createFromParcel(parcel: Parcel): TicketDetailBean = with(parcel) {
            TicketDetailBean(
                readString(),
                readInt(),
                readInt(),
                readString(),
                readString(),
                readString()
            )
        }

        override fun newArray(size: Int): Array<TicketDetailBean?> = arrayOfNulls(size)
    }
}
