/*
 * Carries two optional lists of task items, normal and novice, through an Android Parcel.
 * writeToParcel writes normal and then novice with writeItemList. CREATOR reads them back in the
 * same order with readItemList, so the two sides must stay in step. Each Item writes its own
 * fields with writeToParcel and is rebuilt by its CREATOR in matching order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class Task(
    var normal: List<Item>? = null,
    var novice: List<Item>? = null
) : Parcelable {

    data class Item(
        var id: String? = null,
        var type: String? = null,
        var title: String? = null,
        var desc: String? = null,
        var msg: String? = null,
        var gold: String? = null,
        var max: Int = 0,
        var complete_num: Int = 0,
        var complete_status: Int = 0,
        var icon: String? = null,
        var highlight: String? = null
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Item> {

                // Reads the fields in the order writeToParcel writes them: six strings, then max,
                // complete_num and complete_status as ints, then icon and highlight; changing the
                // order on either side shifts every later field.
                override fun createFromParcel(source: Parcel) = Item(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Item>(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(type)
            dest.writeString(title)
            dest.writeString(desc)
            dest.writeString(msg)
            dest.writeString(gold)
            dest.writeInt(max)
            dest.writeInt(complete_num)
            dest.writeInt(complete_status)
            dest.writeString(icon)
            dest.writeString(highlight)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Task> {
            // The first list read becomes normal and the second becomes novice, matching the order
            // in writeToParcel.
            override fun createFromParcel(source: Parcel): Task {
                return Task(
                    readItemList(source),
                    readItemList(source),
                )
            }

            override fun newArray(size: Int): Array<Task?> {
                return arrayOfNulls(size)
            }

        }

        // A list is stored as a 0/1 presence flag, then its size and its items.
        private fun readItemList(source: Parcel): ArrayList<Item>? {
            if (source.readInt() == 0) {
                return null
            }
            val size = source.readInt()
            val list = ArrayList<Item>(size)
            for (index in 0 until size) {
                // Each item is rebuilt through Item.CREATOR, and a stored size of 0 gives an empty
                // ArrayList rather than null.
                list.add(Item.CREATOR.createFromParcel(source))
            }
            return list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        writeItemList(dest, normal, flags)
        writeItemList(dest, novice, flags)
    }

    /**
     * A null list writes only 0. An empty list writes 1 and then 0, so it reads back as empty
     * rather than null.
     */
    private fun writeItemList(dest: Parcel, list: List<Item>?, flags: Int) {
        if (list == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(dest, flags)
        }
    }

}
