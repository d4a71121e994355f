/*
 * Item with a title, a mipmap resource id for its icon, a message count, a dot flag and an item
 * type, passed through a Parcel; the secondary constructor reads title, icon, msgNum, dotStatus
 * and itemType in the order writeToParcel writes them.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.dorvetec.mhqq.quaverix.R

data class MyItemBean(
        var title: String? = null,
        // default icon resource id
        var icon: Int = R.mipmap.icon_my_item1,
        var msgNum: Int = 0,
        var dotStatus: Boolean = false,
        val itemType: Int = 0
):Parcelable{
    /**
     * Title may come back null; dotStatus is true for any non-zero int, matching the 1 or 0
     * written.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readInt(),
        0 != source.readInt(),
        source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeInt(icon)
        writeInt(msgNum)
        writeInt((if (dotStatus) 1 else 0))
        writeInt(itemType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyItemBean> = object : Parcelable.Creator<MyItemBean> {
            override fun createFromParcel(source: Parcel): MyItemBean = MyItemBean(source)
            override fun newArray(size: Int): Array<MyItemBean?> = arrayOfNulls(size)
        }
    }
}
