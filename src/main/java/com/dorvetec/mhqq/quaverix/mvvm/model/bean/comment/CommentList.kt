/*
 * Bundles a top-level Comment with its Reply list for parceling. The comment gets a 0/1 presence
 * flag. The list gets a flag, then an element count, then each reply in order. This keeps a null
 * list distinct from an empty one: flag 0, versus flag 1 followed by count 0.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.comment

import android.os.Parcel
import android.os.Parcelable

data class CommentList(
    var comment: Comment ?= null,
    var replies: MutableList<Reply> ?= null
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
        if (replies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(replies!!.size)
            replies!!.forEach { reply ->
                reply.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CommentList> {
        override fun createFromParcel(parcel: Parcel): CommentList {
            return CommentList(
                if (parcel.readInt() == 0) null else Comment.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<Reply>().apply{
                    // The stored count decides how many Reply records are read. For example, a
                    // count of 3 consumes three records and leaves the parcel positioned just
                    // after the last one.
                    val size = parcel.readInt()
                    repeat(size) {
                        this.add(Reply.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CommentList?> {
            return arrayOfNulls(size)
        }
    }
}
