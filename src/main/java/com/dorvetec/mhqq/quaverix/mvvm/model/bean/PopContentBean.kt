/*
 * Carries the content of one popup (id, type, cover, title, interval, jump type, book and chapter
 * ids) so it can be passed between Android components as a Parcelable. writeToParcel writes each
 * nullable Int as a presence flag, 0 for null or 1 followed by the value, and writes the two
 * Strings directly. CREATOR reads the same sequence back. Write order and read order must stay
 * matched field for field.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

class PopContentBean(
    var id: Int? = null,
    var type: Int? = null,   // 弹窗类型
    var cover: String? = null,     // 封面图
    var title: String? = null,     // 标题
    var intervalTime: Int? = null,// 弹窗间隔时间
    var dumpType: Int? = null,     // 跳转类型
    var bookId: Int? = null,
    var chapterId: Int? = null
) : Parcelable {
    /**
     * Returns 0 because the parcel holds only plain values and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, id = 5 writes 1 then 5, while a null id writes only 0, so a reader must
        // check the flag before reading a value.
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
        dest.writeString(cover)
        dest.writeString(title)
        if (intervalTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(intervalTime!!)
        }
        if (dumpType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dumpType!!)
        }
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

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopContentBean> = object : Parcelable.Creator<PopContentBean> {
            override fun createFromParcel(parcel: Parcel): PopContentBean {
                // Kotlin evaluates these arguments left to right, so each flag read is followed by
                // its value read in the same order writeToParcel used. Reordering either side
                // would shift every later field.
                return PopContentBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            // Every slot starts as null, as the Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<PopContentBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
