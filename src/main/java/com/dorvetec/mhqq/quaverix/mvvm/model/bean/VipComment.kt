/*
 * Holds one comment entry, with user name, content, avatar, rating text and style type. It is
 * parcelled as four strings then an int.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class VipComment(
    var name: String = "",//用户名
    var content: String = "",//评论内容
    var avatar: String = "",//头像
    var rating: String = "",//评分星星
    var type: Int = 0//评论样式
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(content)
        dest.writeString(avatar)
        dest.writeString(rating)
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<VipComment> {
        override fun createFromParcel(parcel: Parcel): VipComment {
            // Named arguments tie each read to its field, but the reads still run top to bottom,
            // so their order must match writeToParcel. The !! on each string fits the non-null
            // String fields.
            return VipComment(
                name = parcel.readString()!!,
                content = parcel.readString()!!,
                avatar = parcel.readString()!!,
                rating = parcel.readString()!!,
                type = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VipComment?> {
            return arrayOfNulls(size)
        }
    }

}
