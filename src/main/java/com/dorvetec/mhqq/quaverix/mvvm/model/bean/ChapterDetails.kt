/*
 * Chapter details and their content items, made Parcelable by hand so they can travel in a Parcel.
 * writeToParcel writes each field in constructor order, and CREATOR reads the values back in that
 * same order into the constructor's positional arguments. Adding, removing or reordering a field
 * therefore means changing both sides identically, or every later read is misaligned. Content
 * items are written inline inside the parent's stream, so each side of ChapterDetails depends on
 * Content writing and reading exactly eight values.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 作品章节详情
 */
data class ChapterDetails(
    var workTitle: String? = null,
    var workThumb: String? = null,
    var chapterId: String? = null,
    var title: String? = null,
    var buyStatus: Int? = 0,
    var content: List<Content>? = null,
    var commentSum: Int? = 0,
    var isPrev: Int? = 0,
    var prevChapterId: String? = null,
    var isNext: Int? = 0,
    var nextChapterId: String? = null,
    var vipComic: Int? = 0
) : Parcelable {

    /**
     * One content item of a chapter, with its own fixed parceled layout of eight values and no
     * null markers for the Int fields.
     */
    data class Content(
        var url: String? = null,
        var width: Int = 0,
        var height: Int = 0,
        var id: String? = null,
        var title: String? = null,
        var position:Int = 0,
        var count:Int = 0,
        var type:Int = 0
    ): Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order here is the order createFromParcel reads in; strings may be null, and the Ints
         * are written as plain values.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeInt(width)
            dest.writeInt(height)
            dest.writeString(id)
            dest.writeString(title)
            dest.writeInt(position)
            dest.writeInt(count)
            dest.writeInt(type)
        }

        /**
         * Naming the companion CREATOR gives the class a static field with the name Android's
         * Parcelable lookup expects.
         */
        companion object CREATOR : Parcelable.Creator<Content>{
            /**
             * Consumes exactly the eight values written, leaving the parcel positioned for
             * whatever the parent reads next.
             */
            override fun createFromParcel(parcel: Parcel): Content {
                return parcel.run {
                    Content(
                        readString(),
                        readInt(),
                        readInt(),
                        readString(),
                        readString(),
                        readInt(),
                        readInt(),
                        readInt(),
                    )
                }
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }

        }

        override fun toString(): String {
            return "Content(url=$url, width=$width, height=$height, id=$id, title=$title, position=$position, count=$count, type=$type)"
        }


    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written directly, while each nullable Int gets a marker first: buyStatus = 3
     * writes 1 then 3, and null writes only 0, so null round-trips as null rather than the default
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(workTitle)
            dest.writeString(workThumb)
            dest.writeString(chapterId)
            dest.writeString(title)
            if(buyStatus == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(buyStatus!!)
            }
            // The list is written as a marker, then the size, then each item's eight values; two
            // items give 1, 2, then sixteen item values.
            if(content == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                // size followed by each item, without per-item markers
                dest.writeInt(content!!.size)
                for (item in content!!) {
                    item.writeToParcel(dest, flags)
                }
            }
            if(commentSum == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(commentSum!!)
            }
            if(isPrev == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(isPrev!!)
            }
            // prevChapterId sits between the isPrev and isNext blocks because that is its
            // constructor position, which the reader must match.
            dest.writeString(prevChapterId)
            if(isNext == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(isNext!!)
            }
            dest.writeString(nextChapterId)
            if(vipComic == null){
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                dest.writeInt(vipComic!!)
            }
    }
    /**
     * Each argument expression runs left to right, so every kotlin.run block consumes its reads in
     * exactly the order writeToParcel produced them.
     */
    companion object CREATOR :Parcelable.Creator<ChapterDetails>{
        override fun createFromParcel(parcel: Parcel): ChapterDetails {
            return parcel.run {
                 ChapterDetails(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    kotlin.run {
                        // A 0 marker means null, and no value follows; otherwise the next Int is
                        // the value.
                        if (readInt() == 0){
                            null
                        }else{
                            readInt()
                        }
                    },
                    kotlin.run {
                        if (readInt() == 0){
                            null
                        }else{
                            // The size comes from the parcel itself, and each Content read
                            // advances the same parcel, so a size of 2 consumes two full item
                            // layouts.
                            val size = readInt()
                            val list = ArrayList<Content>(size)
                            for (i in 0 until size) {
                                list.add(Content.CREATOR.createFromParcel(this))
                            }
                            list
                        }
                    },
                    kotlin.run {
                        if (readInt() == 0){
                            null
                        }else{
                            readInt()
                        }
                    },
                    kotlin.run {
                        if(readInt() == 0){
                            null
                        }else{
                            readInt()
                        }
                    },
                    readString(),
                    kotlin.run {
                        if(readInt() == 0){
                            null
                        }else{
                            readInt()
                        }
                    },
                    readString(),
                    kotlin.run {
                        if(readInt() == 0){
                            null
                        }else{
                            readInt()
                        }
                    }
                )
            }
        }

        /**
         * Typed array of empty slots, used when arrays of ChapterDetails are read from a parcel.
         */
        override fun newArray(size: Int): Array<ChapterDetails?> {
            return arrayOfNulls(size)
        }

    }
}
