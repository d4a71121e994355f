/*
 * Carries one bill record, with its coin amount kept as text, and flattens it into an Android
 * Parcel and back. Writes and reads must use the same field order, since the parcel holds bare
 * values without names.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

public data class BillBean(
    public var id: Int,
    /** 日期 */
    public var date: String,
    /** 积分 +50 积分 +0.2 */
    public var coin: String,
    /** 描述 */
    public var title: String,
    /** 0 积分 1 奖券 */
    public var type: Int,

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(date)
        parcel.writeString(coin)
        parcel.writeString(title)
        parcel.writeInt(type)
    }

    public companion object CREATOR : Parcelable.Creator<BillBean> {
        /**
         * Reads in the order writeToParcel wrote; the !! holds for a matching write, since the
         * three strings come from non-null properties.
         */
        override fun createFromParcel(parcel: Parcel): BillBean {
            return BillBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BillBean?> {
            return arrayOfNulls(size)
        }
    }
}
