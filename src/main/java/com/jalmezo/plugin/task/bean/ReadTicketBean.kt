/*
 * Pairs a title with an optional list of TicketBean items and parcels them, encoding the list as a
 * presence flag, then a size, then each item as written by TicketBean itself.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 阅读奖券信息
 */
public data class ReadTicketBean(
    /** 弹窗-时间区间 */
    public var title: String,
    public var list: List<TicketBean>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Copies the var property into a local so the null check can smart-cast it.
        val list = list
        if (list == null) {
            parcel.writeInt(0)
        }
        else {
            // An empty list still writes flag 1 and size 0, so it reads back as an empty list, not
            // null; a two-item list writes 1, 2, then both items.
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (sub in list) {
                sub.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR: Parcelable.Creator<ReadTicketBean> {
        override fun createFromParcel(parcel: Parcel): ReadTicketBean {
            val title = parcel.readString()!!
            // A leading 0 marks a null list, otherwise the size and items follow
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<TicketBean>(count).apply {
                    repeat(count) {
                        add(TicketBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return ReadTicketBean(title, list)
        }

        override fun newArray(size: Int): Array<ReadTicketBean?> {
            return arrayOfNulls(size)
        }
    }
}
