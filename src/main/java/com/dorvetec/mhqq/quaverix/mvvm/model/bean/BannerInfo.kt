/*
 * Holds one banner entry and lets Android pass it between components through a Parcel.
 * writeToParcel flattens the fields in a fixed order, the Parcel constructor reads them back in
 * that same order, and the CREATOR companion is what the framework calls to rebuild an instance.
 * Nullable ints travel as a 0/1 flag, followed by the value only when it is present, and the
 * boolean travels as an int.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
* bookId 书籍 ID
* chapterId 章节 ID
* dumpType 跳转类型
* h5Url 跳转H5的地址
* thumb 图片地址
* desc 描述
* title 标题
* mark 用来放文字
* categories 书籍标签分类
* ratio 图片比例
* width 图片宽
* height 图片高
* plat 平台
* cornerMark 角标
*/
data class BannerInfo(
    var bookId: Int? = null,
    var chapterId: Int? = 0,
    var dumpType: Int? = 1,
    var h5Url: String? = null,
    var thumb: String? = null,
    var desc: String? = null,
    var title: String?,
    var mark: String? = null,
    var categories: List<String>? = null,
    var ratio: String?,
    var width: Int? = null,
    var height: Int? = null,
    var plat: Int? = 0,
    var isLast: Boolean = false,
    var cornerMark: String? = null
): Parcelable{
    /**
     * Reads must follow writeToParcel exactly, because a Parcel holds no field names. Arguments
     * are evaluated left to right, so each flag is read before its value. For example, bookId 5
     * arrives as 1, 5 and becomes 5, while null arrives as a single 0 and no value is read. The
     * Kotlin defaults never apply on this path because every argument is given.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        if (parcel.readInt() == 0) null else  parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ints are written as a presence flag followed by the value
        if (bookId==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(bookId!!) }
        if (chapterId==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(chapterId!!) }
        if (dumpType==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(dumpType!!) }
        parcel.writeString(h5Url)
        parcel.writeString(thumb)
        parcel.writeString(desc)
        parcel.writeString(title)
        parcel.writeString(mark)
        // A null list is read back as null by createStringArrayList, and a non-null list comes
        // back as a new ArrayList.
        parcel.writeStringList(categories)
        parcel.writeString(ratio)
        if (width==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(width!!) }
        if (height==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(height!!) }
        if (plat==null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(plat!!) }
        parcel.writeInt(if (isLast) 1 else 0)
        parcel.writeString(cornerMark)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerInfo> {
        override fun createFromParcel(parcel: Parcel): BannerInfo {
            return BannerInfo(parcel)
        }

        override fun newArray(size: Int): Array<BannerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
