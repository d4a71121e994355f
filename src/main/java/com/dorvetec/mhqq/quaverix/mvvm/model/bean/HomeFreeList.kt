/*
 * Moves a cover string and a list of BannerInfo entries through an Android Parcel. writeToParcel
 * writes the cover, then the entry count, then each entry; the Parcel constructor reads them back
 * in that same order, so both sides must change together.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class HomeFreeList (
    var cover: String?,
    var list: List<BannerInfo>
):Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // Size-prefixed list of BannerInfo entries
        parcel.readInt().let { size ->
            ArrayList<BannerInfo>(size).apply {
                // Each entry is rebuilt by BannerInfo's creator, pairing with the per-entry
                // writeToParcel call below.
                repeat(size) { add(BannerInfo.CREATOR.createFromParcel(parcel)) }
            }
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(list.size)
        for (info in list) {
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeFreeList> {
        override fun createFromParcel(parcel: Parcel): HomeFreeList {
            return HomeFreeList(parcel)
        }

        override fun newArray(size: Int): Array<HomeFreeList?> {
            return arrayOfNulls(size)
        }
    }
}
