/*
 * Carries a display item with optional ids, type, cover, title and content, and serializes it to a
 * Parcel so it can travel between Android components. Each nullable Int is written as a presence
 * flag, with its value following only when present. createFromParcel reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FloatBean(
    var id: Int? = null,
    var type : Int?=1,
    var cover : String?=null,
    var title : String? = null,
    var content : String?=null,
    var bookId : Int?=null,
    var chapterId : Int?=null
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes a single 0, while id 5 writes 1 then 5, so the reader knows whether to
        // consume a second int.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type!!)
        }
        // Parcel.writeString accepts null and readString returns it, so these text fields need no
        // presence flag.
        dest.writeString(cover)
        dest.writeString(title)
        dest.writeString(content)
        if (bookId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bookId!!)
        }
        if (chapterId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(chapterId!!)
        }
    }

    companion object CREATOR : Parcelable.Creator<FloatBean> {
        override fun createFromParcel(parcel: Parcel): FloatBean {
            // Arguments run top to bottom in write order, so reordering them would misalign every
            // later field.
            return FloatBean(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                cover = parcel.readString(),
                title = parcel.readString(),
                content = parcel.readString(),
                bookId = if (parcel.readInt() == 0) null else parcel.readInt(),
                chapterId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FloatBean?> {
            return arrayOfNulls(size)
        }
    }


}
