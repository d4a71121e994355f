/*
 * Leaderboard entry made Parcelable: writeToParcel writes the fields in declaration order, the
 * secondary constructor reads them back in that same order, and CREATOR hands that constructor to
 * the framework.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LeaderboardBean(
        var typeId: Int = 0,
        var title: String = "",
        var icon: String? = "",
        var titleImg: String? = "",
        var isCheck: Boolean = false
):Parcelable{
    /**
     * Title is read with !!, so a null string in the parcel throws here; isCheck becomes true for
     * any non-zero int.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString(),
        source.readString(),
        0 != source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(typeId)
        writeString(title)
        writeString(icon)
        writeString(titleImg)
        writeInt((if (isCheck) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaderboardBean> = object : Parcelable.Creator<LeaderboardBean> {
            override fun createFromParcel(source: Parcel): LeaderboardBean = LeaderboardBean(source)
            override fun newArray(size: Int): Array<LeaderboardBean?> = arrayOfNulls(size)
        }
    }
}
