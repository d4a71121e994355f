/*
 * Passes two nullable strings through a Parcel, google first and then facebook. createFromParcel
 * reads them back in that order, so nulls survive the round trip.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SafeInfo(
    var google: String?,
    var facebook: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SafeInfo> {
        override fun createFromParcel(parcel: Parcel): SafeInfo {
            return SafeInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SafeInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This write order sets the read order in CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(google)
        parcel.writeString(facebook)
    }

    override fun describeContents(): Int {
        return 0
    }
}
