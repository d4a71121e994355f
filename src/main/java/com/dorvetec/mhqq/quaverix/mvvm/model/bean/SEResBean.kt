/*
 * Carries an optional channel id and name through Parcels. Both strings are written and read in
 * the same order, and either may be null.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SEResBean(
    var seChannelId: String? = null,
    var seChannelName: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SEResBean> {
        override fun createFromParcel(parcel: Parcel): SEResBean {
            return SEResBean(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SEResBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Two instances are equal when both fields match by value, and two nulls count as equal. The
     * javaClass check rejects null and other types before the cast.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SEResBean
        if (seChannelId != other.seChannelId) return false
        if (seChannelName != other.seChannelName) return false
        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seChannelId)
        parcel.writeString(seChannelName)
    }

    override fun describeContents(): Int {
        return 0
    }
}
