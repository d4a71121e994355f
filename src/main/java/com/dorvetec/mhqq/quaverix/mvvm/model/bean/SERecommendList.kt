/*
 * Carries a recommended entry (chapter and comic ids, cover, title) through Android Parcels.
 * writeToParcel and createFromParcel must keep the same order: two ints, then two strings.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SERecommendList(
    var chapterId: Int,
    var comicId: Int,
    var cover: String,
    var title: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SERecommendList> {
        /**
         * Reads fields in write order. Each !! throws a NullPointerException if the parcel holds a
         * null string at that position.
         */
        override fun createFromParcel(parcel: Parcel): SERecommendList {
            return SERecommendList(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SERecommendList?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(chapterId)
        parcel.writeInt(comicId)
        parcel.writeString(cover)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
