/*
 * Moves an unlock-chapter switch, an optional UnlockChapter config and an unlock count through a
 * Parcel. writeToParcel writes the switch, a 0/1 presence flag, the nested config only when
 * present, then the count. Creator reads these fields back in that exact order, so the two must be
 * changed together.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.os.Parcel
import android.os.Parcelable

data class AdConfig(
    var unlockChapterSwitch: Int=0,
    var unlockChapterConfig: UnlockChapter?=null,
    var unlockNum: Int=0
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(unlockChapterSwitch)
        // A null config is written as a lone 0 flag, and the reader reads nested fields only when
        // the flag is non-zero.
        if (unlockChapterConfig==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            unlockChapterConfig!!.writeToParcel(dest,flags)
        }
        dest.writeInt(unlockNum)
    }

    class Creator : Parcelable.Creator<AdConfig> {
        override fun createFromParcel(parcel: Parcel): AdConfig {
            return AdConfig(
                parcel.readInt(),
                if (parcel.readInt()!=0) UnlockChapter.CREATOR.createFromParcel(parcel) else null,
                    parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdConfig?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<AdConfig> = Creator()
    }
}
