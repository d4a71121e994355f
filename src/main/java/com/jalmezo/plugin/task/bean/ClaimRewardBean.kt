/*
 * Holds a claimed reward amount and its title, and passes them through an Android Parcel as an int
 * followed by a string.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

public data class ClaimRewardBean(
    /** 金币/奖券 */
    public var coin: Int,
    /** 描述 */
    public var title: String,

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<ClaimRewardBean> {
        /**
         * Reads the int before the string to mirror writeToParcel; because title is non-null, a
         * matching write never gives !! a null.
         */
        override fun createFromParcel(parcel: Parcel): ClaimRewardBean {
            return ClaimRewardBean(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ClaimRewardBean?> {
            return arrayOfNulls(size)
        }
    }
}
