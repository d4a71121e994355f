/*
 * Carries a book's id, title, describe, vThumb, isLike flag and category names between Android
 * components as a Parcelable, written and read field by field in a fixed order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.comment

import android.os.Parcel
import android.os.Parcelable

data class Book(
    var id: String? = null,
    var title: String? = null,
    var describe: String? = null,
    var vThumb: String? = null,
    var isLike: Int = 0,
    var categories: List<String>? = null,
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. Null strings and a null
     * categories list come back as null, because writeString and writeStringList record nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(describe)
        parcel.writeString(vThumb)
        parcel.writeInt(isLike)
        parcel.writeStringList(categories)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Book> {
        override fun createFromParcel(parcel: Parcel): Book {
            return Book(parcel)
        }

        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }
    }
}
