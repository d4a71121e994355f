/*
 * Holds app update info (version code and name, download url, apk size and display texts) and lets
 * it pass between Android components as a Parcelable. writeToParcel writes the eight fields in
 * constructor order and CREATOR reads them back in the same order; the parcel carries no field
 * names, so both sequences must stay aligned.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

// 版本信息
data class Version(
    var type: Int = 0,
    var versionCode: Int = 0,//版本号
    var versionName:String ?= null,//显示的版本号
    var url: String ?= null,//下载地址
    var apkSize: Long = 0L,//apk大小
    var title: String ?= null,
    var subtitle: String ?= null,
    var content: String ?= null//原文本内容
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(versionCode)
        dest.writeString(versionName)
        dest.writeString(url)
        dest.writeLong(apkSize)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(content)
    }

    companion object{
        @JvmField
        val CREATOR = object :Parcelable.Creator<Version> {
            override fun createFromParcel(parcel: Parcel): Version {
                val type = parcel.readInt()
                val versionCode = parcel.readInt()
                val versionName = parcel.readString()
                val url = parcel.readString()
                // apkSize must use readLong to match writeLong; reading an Int here would shift
                // every later string.
                val apkSize = parcel.readLong()
                val title = parcel.readString()
                val subtitle = parcel.readString()
                val content = parcel.readString()
                return Version(type, versionCode, versionName, url, apkSize, title, subtitle, content)
            }

            override fun newArray(size: Int): Array<Version?> {
                return arrayOfNulls(size)
            }
        }
    }
}
