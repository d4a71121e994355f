/*
 * Carries four lists of VipRightItem entries between Android components as a Parcelable. Each list
 * goes into the parcel as an item count followed by the fields each item writes. The parcel
 * constructor reads them back with VipRightItem.CREATOR in the same home, vip, special, wallet
 * order, so reading and writing must keep that order in step.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VipRights(
    var homeRights: List<VipRightItem>,
    var vipRights: List<VipRightItem>,
    var specialRights: List<VipRightItem>,
    var walletRights: List<VipRightItem>,
) : Parcelable {
    /**
     * Rebuilds each list by reading a count and then that many items. A count of zero gives an
     * empty list, and each list is newly built rather than the one that was written.
     */
    constructor(parcel: Parcel) : this(
        mutableListOf<VipRightItem>().apply {
            val size = parcel.readInt()
            (0 until size).forEach { _ ->
                val item = VipRightItem.CREATOR.createFromParcel(parcel)
                add(item)
            }
        },
        mutableListOf<VipRightItem>().apply {
            val size = parcel.readInt()
            (0 until size).forEach { _ ->
                val item = VipRightItem.CREATOR.createFromParcel(parcel)
                add(item)
            }
        },
        mutableListOf<VipRightItem>().apply {
            val size = parcel.readInt()
            (0 until size).forEach { _ ->
                val item = VipRightItem.CREATOR.createFromParcel(parcel)
                add(item)
            }
        },
        mutableListOf<VipRightItem>().apply {
            val size = parcel.readInt()
            (0 until size).forEach { _ ->
                val item = VipRightItem.CREATOR.createFromParcel(parcel)
                add(item)
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(homeRights.size)
        for (item in homeRights) {
            // Items are written inline with no class name or null marker, which is why the reader
            // calls VipRightItem.CREATOR directly instead of a generic readParcelable.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(vipRights.size)
        for (item in vipRights) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(specialRights.size)
        for (item in specialRights) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(walletRights.size)
        for (item in walletRights) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipRights> {
        override fun createFromParcel(parcel: Parcel): VipRights {
            return VipRights(parcel)
        }

        override fun newArray(size: Int): Array<VipRights?> {
            return arrayOfNulls(size)
        }
    }
}
