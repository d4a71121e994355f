/*
 * Holds one day's entry with a day number, coin amount, icon, sign flag, title and type, and lets
 * it pass through an Android Parcel. writeToParcel writes the six fields in declaration order, and
 * CREATOR rebuilds the object through the private constructor, which reads them back in that same
 * order.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

data class SignItem(
    var day: Int,
    var coin: Int,
    var icon: String,
    var isSign: Int, //已签到
    var title: String?,
    var type:Int,
) :Parcelable {
    /**
     * Reads are positional and must match writeToParcel exactly. A null icon makes the !! throw,
     * while title may come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeInt(coin)
        parcel.writeString(icon)
        parcel.writeInt(isSign)
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignItem> {
        override fun createFromParcel(parcel: Parcel): SignItem {
            return SignItem(parcel)
        }

        override fun newArray(size: Int): Array<SignItem?> {
            return arrayOfNulls(size)
        }
    }
}
