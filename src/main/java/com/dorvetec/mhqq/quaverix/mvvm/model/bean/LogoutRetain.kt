/*
 * Book thumbnail and chapter id, which Gson maps from the book_thumb and chapter_id keys, carried
 * through a Parcel that CREATOR reads in writeToParcel's order: id, thumb, chapterId.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogoutRetain(
    val id: Int,
    @SerializedName("book_thumb")
    val thumb: String,
    @SerializedName("chapter_id")
    val chapterId: Int
):Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int)= with(dest) {
        writeInt(id)
        writeString(thumb)
        writeInt(chapterId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogoutRetain> =
            object : Parcelable.Creator<LogoutRetain> {
                // A null thumbnail string in the parcel makes the !! throw.
                override fun createFromParcel(source: Parcel): LogoutRetain =
                    LogoutRetain(source.readInt(), source.readString()!!, source.readInt())
                override fun newArray(size: Int): Array<LogoutRetain?> = arrayOfNulls(size)
            }
    }
}
