/*
 * Holds a popup switch status and its interval time, and parcels them with the same 0/1
 * presence-flag scheme used for nullable values. Both fields default to 0 rather than null.
 * intervalTime is written with writeLong and read with readLong, so the two types must change
 * together.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

class PopSwitchBean(
    var status: Int? = 0,     // 状态
    var intervalTime: Long?= 0     // 时间间隔
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(status!!)
        }
        if (intervalTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(intervalTime!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopSwitchBean> = object : Parcelable.Creator<PopSwitchBean> {
            // The flag is read first, then the value: status uses readInt and intervalTime uses
            // readLong, matching the write side.
            override fun createFromParcel(parcel: Parcel): PopSwitchBean {
                return PopSwitchBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<PopSwitchBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
