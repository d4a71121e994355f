/*
 * Holds one VIP right entry and parcels it by hand: writeToParcel writes the fields in a fixed
 * order and Creator reads them back in that same order, so any field change must touch both.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VipRightItem(
    var icon: String? = null,
    var id: Int,
    var tag: String? = null,
    var title: String? = null,
    /**
     * tag文字色
     */
    var textColor: Int? = null,
    /**
     * 左侧权益所属等级
     */
    var level: Int? = 0,
    /**
     * 会员专享特权是list锁的遮罩
     */
    var isShowMask: Boolean = false
) : Parcelable {

    /**
     * For a null textColor and a level of 3, the tail is 0, 1, 3, then 0 or 1 for isShowMask; a
     * missing flag would shift every later read.
     */
    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeParcel.writeString(icon)
        writeParcel.writeInt(id)
        writeParcel.writeString(tag)
        writeParcel.writeString(title)
        // nullable ints are written as a presence flag followed by the value
        if (textColor != null) { writeInt(1); writeInt(textColor ?: 0) } else writeInt(0)
        if (level != null) { writeInt(1); writeInt(level ?: 0) } else writeInt(0)
        writeInt((if (isShowMask) 1 else 0))
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<VipRightItem> {
        /**
         * Arguments are evaluated left to right, so each presence flag is read before its value,
         * matching the write order.
         */
        override fun createFromParcel(source: Parcel): VipRightItem {
            return VipRightItem(
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() != 0) source.readInt() else null,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VipRightItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipRightItem> = Creator()
    }
}
