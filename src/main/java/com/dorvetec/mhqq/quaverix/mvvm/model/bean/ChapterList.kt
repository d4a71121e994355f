/*
 * Describes one chapter of a work: its price, its read and purchase flags, its unlock options and
 * its unlock time. Gson maps it from JSON, using SerializedName where the JSON keys differ from
 * the property names. It can be passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the same fields in the same order, and unlockType is
 * written as a count followed by its elements. equals and hashCode both cover all thirteen
 * properties, so equal chapters hash alike.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * @param price Int
 * @param status Int
 * @param unlockType List<Int>
 * @param chapter_id String?
 * @param work_id String?
 * @param thumb String?
 * @param title String?
 * @param is_new Int
 * @param is_read Int
 * @param unlockTime Long
 * @param isAheadChapter Int
 * @param isSVip Int
 * @param is_buy Int 1 when the user bought the chapter
 */

data class ChapterList(
    var price: Int = 0,
    var status: Int = 0,
    var unlockType: List<Int> = emptyList(),
    var chapter_id: String? = null,
    var work_id: String? = null,
    var thumb: String? = null,
    var title: String? = null,
    var is_new: Int = 0,
    var is_read: Int = 0,
    @SerializedName("unlock_time")
    var unlockTime: Long = 0L,
    var isAheadChapter: Int = 0,
    @SerializedName("svip")
    var isSVip: Int = 0,
    var is_buy: Int = 0,
): Parcelable {
    override fun toString(): String {
        return "ChapterList(price=$price, status=$status, unlockType=$unlockType, chapter_id=$chapter_id, work_id=$work_id, thumb=$thumb, title=$title, is_new=$is_new, is_read=$is_read, unlockTime=$unlockTime, isAheadChapter=$isAheadChapter, isSVip=$isSVip, is_buy=$is_buy)"
    }

    /**
     * Two chapters are equal only if all thirteen properties match, including the unlockType
     * contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChapterList) return false

        if (price != other.price) return false
        if (status != other.status) return false
        if (unlockType != other.unlockType) return false
        if (chapter_id != other.chapter_id) return false
        if (work_id != other.work_id) return false
        if (thumb != other.thumb) return false
        if (title != other.title) return false
        if (is_new != other.is_new) return false
        if (is_read != other.is_read) return false
        if (unlockTime != other.unlockTime) return false
        if (isAheadChapter != other.isAheadChapter) return false
        if (isSVip != other.isSVip) return false
        if (is_buy != other.is_buy) return false

        return true
    }

    override fun hashCode(): Int {
        // Each property is folded in with a multiply-by-31 step, so field order changes the
        // result; for example, price 2 and status 3 give 31*2+3 = 65 before unlockType is added,
        // and Int overflow simply wraps.
        var result = price
        result = 31 * result + status
        result = 31 * result + unlockType.hashCode()
        // A null string adds 0, which matches equals treating two nulls as equal.
        result = 31 * result + (chapter_id?.hashCode() ?: 0)
        result = 31 * result + (work_id?.hashCode() ?: 0)
        result = 31 * result + (thumb?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + is_new
        result = 31 * result + is_read
        // Long.hashCode mixes both 32-bit halves of the time into one Int.
        result = 31 * result + unlockTime.hashCode()
        result = 31 * result + isAheadChapter
        result = 31 * result + isSVip
        result = 31 * result + is_buy
        return result
    }

    /**
     * The order of these writes is the format that createFromParcel reads back, so adding or
     * moving a property needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(price)
        parcel.writeInt(status)
        // The size goes first so the reader knows how many Ints follow; an empty list writes only
        // 0.
        parcel.writeInt(unlockType.size)
        unlockType.forEach {
            parcel.writeInt(it)
        }
        parcel.writeString(chapter_id)
        parcel.writeString(work_id)
        parcel.writeString(thumb)
        parcel.writeString(title)
        parcel.writeInt(is_new)
        parcel.writeInt(is_read)
        parcel.writeLong(unlockTime)
        parcel.writeInt(isAheadChapter)
        parcel.writeInt(isSVip)
        parcel.writeInt(is_buy)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChapterList> {
        /**
         * Arguments are positional and evaluated left to right, so each read must line up with
         * both the constructor order and the write order.
         */
        override fun createFromParcel(parcel: Parcel): ChapterList {
            return ChapterList(
                parcel.readInt(),
                parcel.readInt(),
               mutableListOf<Int>().also { list ->
                   repeat(parcel.readInt()) {
                       // The elements are rebuilt into a new mutable list, in the order they were
                       // written.
                       list.add(parcel.readInt())
                   }
               },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ChapterList?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * True when the unlock options include 2; an empty unlockType gives false.
 */
fun ChapterList.canUnlockByAd() = unlockType.contains(2)
