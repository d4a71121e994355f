/*
 * Holds three unlock counters and lets them travel in a Parcel. writeToParcel writes unlockCount,
 * unlockNum and unlockUseCount in that order, and Creator reads them back in the same order
 * through the constructor, so both sides must change together.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.os.Parcel
import android.os.Parcelable

data class UnlockChapter(
    var unlockCount: Int = 0,
    var unlockNum: Int = 0,
    var unlockUseCount: Int = 0
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.unlockCount)
        dest.writeInt(this.unlockNum)
        dest.writeInt(this.unlockUseCount)
    }

    class Creator: Parcelable.Creator<UnlockChapter> {

        override fun createFromParcel(parcel: Parcel): UnlockChapter {
            return UnlockChapter(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<UnlockChapter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<UnlockChapter> = Creator()
    }
}
