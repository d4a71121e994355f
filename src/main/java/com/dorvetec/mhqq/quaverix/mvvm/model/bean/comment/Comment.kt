/*
 * Holds one comment's author, text, book and chapter references and counters, and flattens it into
 * a Parcel so Android can pass it between components. writeToParcel emits eight strings, then an
 * Int, a Long and three Ints, and CREATOR.createFromParcel reads them back in that same order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.comment

import android.os.Parcel
import android.os.Parcelable

data class Comment(
    var id: String ?= null,
    var userId: String ?= null,
    var userName: String ?= null,
    var userAvatar: String ?= null,
    var content: String ?= null,
    var bookId: String ?= null,
    var chapterId: String ?= null,
    var chapterTitle: String ?= null,
    var level: Int = 0,
    var commentTime: Long = 0L,
    var isLike: Int = 0,
    var count: Int = 0,
    var likeCount: Int = 0
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the parcel format, so any reordered, added or removed write needs the same
     * change in createFromParcel, or every later read lands on the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(userId)
        dest.writeString(userName)
        dest.writeString(userAvatar)
        dest.writeString(content)
        dest.writeString(bookId)
        dest.writeString(chapterId)
        dest.writeString(chapterTitle)
        dest.writeInt(level)
        dest.writeLong(commentTime)
        dest.writeInt(isLike)
        dest.writeInt(count)
        dest.writeInt(likeCount)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks for
     * when rebuilding Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            // Arguments are positional, so each read fills the constructor parameter at the same
            // index as its write, and readString may return null to match the nullable fields.
            return Comment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
