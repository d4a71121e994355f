/*
 * Carries a conversion code, an optional status and a description, and can be passed between
 * Android components as a Parcelable.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BookVipBean(
    var conversion_code: String? = null,
    var status: Int? = null,
    var desc: String? = null,

    ):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(conversion_code)
        // A flag goes ahead of status because a nullable Int has no Parcel form of its own: null
        // writes only 0, while a status of 5 writes 1 and then 5.
        status?.let { dest.writeInt(1);dest.writeInt(it) }?:dest.writeInt(0)
        dest.writeString(desc)
    }
    override fun describeContents(): Int = 0

    companion object {
@JvmField
val CREATOR: Parcelable.Creator<BookVipBean> = object : Parcelable.Creator<BookVipBean> {
    // The flag read decides whether a second readInt supplies status.
    override fun createFromParcel(parcel: Parcel): BookVipBean = BookVipBean(parcel.readString(), if(parcel.readInt()==0)null else parcel.readInt(), parcel.readString())

    override fun newArray(size: Int): Array<BookVipBean?> = arrayOfNulls<BookVipBean>(size)}}
}
