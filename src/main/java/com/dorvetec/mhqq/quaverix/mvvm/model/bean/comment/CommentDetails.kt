/*
 * Pairs a Comment with a Book and parcels them as one object. Each part is preceded by an Int
 * presence flag, where 0 means null with nothing following and 1 means that object's own fields
 * follow.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.comment

import android.os.Parcel
import android.os.Parcelable

data class CommentDetails(
    var comment: Comment ?= null,
    var book: Book ?= null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (comment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            comment!!.writeToParcel(dest, flags)
        }
        if (book == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            book!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentDetails> {
        override fun createFromParcel(parcel: Parcel): CommentDetails {
            // Kotlin evaluates these arguments left to right, so the first readInt is the
            // comment's flag and the second is the book's, in the same order as writeToParcel.
            return CommentDetails(
                if (parcel.readInt() == 0) null else Comment.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Book.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CommentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
