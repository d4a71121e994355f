/*
 * Sends a day count and an optional list of SignItem entries through a Parcel. writeToParcel
 * writes days, a presence flag, the size and then each item's fields. createFromParcel reads them
 * back in exactly that order and hands each item to SignItem.CREATOR.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SignIn(
    var days: Int = 0,
    var list: List<SignItem>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SignIn> {
        override fun createFromParcel(parcel: Parcel): SignIn {
            val days = parcel.readInt()
            val items: ArrayList<SignItem>?
            // A leading 0 marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) {
                items = null
            } else {
                // The size is read only after a nonzero flag. An empty list writes size 0 and
                // comes back as an empty list, not null.
                val size = parcel.readInt()
                items = ArrayList(size)
                for (i in 0 until size) {
                    // Items carry no type marker, so SignItem's write and read layouts must stay
                    // in step or every later field shifts.
                    items.add(SignItem.CREATOR.createFromParcel(parcel))
                }
            }
            return SignIn(days, items)
        }

        override fun newArray(size: Int): Array<SignIn?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days)
        // The property is copied to a local so the null check smart-casts the mutable property.
        val items = list
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        // For example, days 3 with two items writes the ints 3, 1 and 2, then gold, status and
        // week for each item.
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Holds one entry's gold and status ints and an optional week string, written and read in that
     * order.
     */
    data class SignItem(
        var gold: Int = 0,
        var status: Int = 0,
        var week: String? = null
    ) : Parcelable {
        companion object CREATOR : Parcelable.Creator<SignItem> {
            override fun createFromParcel(parcel: Parcel): SignItem {
                return SignItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignItem?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(gold)
            parcel.writeInt(status)
            parcel.writeString(week)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
}
