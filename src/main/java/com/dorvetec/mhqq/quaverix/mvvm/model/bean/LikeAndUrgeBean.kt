/*
 * Holds a comic id with nullable like and urge-update values and moves them through a Parcel; the
 * writer and the secondary constructor share one flag-then-value layout in field order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LikeAndUrgeBean(
        var comicId: Int? = 0,
        var like: Int? = 0,
        var urgeUpdate: Int? = 0
):Parcelable{
    // Each value is preceded by a presence flag: 0 means null
    constructor(source: Parcel) : this(
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() != 0) source.readInt() else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // let returns Unit, so the elvis branch writes 0 only when the field is null.
        comicId?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        like?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        urgeUpdate?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LikeAndUrgeBean> = object : Parcelable.Creator<LikeAndUrgeBean> {
            override fun createFromParcel(source: Parcel): LikeAndUrgeBean = LikeAndUrgeBean(source)
            override fun newArray(size: Int): Array<LikeAndUrgeBean?> = arrayOfNulls(size)
        }
    }
}
