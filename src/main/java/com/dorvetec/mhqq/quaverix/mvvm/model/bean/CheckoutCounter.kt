/*
 * Holds one checkout option's icon, name, type, detail and a first-screen display flag, and can be
 * passed between Android components as a Parcelable.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @param icon String?
 * @param name String?
 * @param type String?
 * @param detail String?
 * @param isFirstScreenDisplay Int
 */

data class CheckoutCounter(
    var icon: String?,
    var name: String?,
    var type: String?,
    var detail: String?,
    var isFirstScreenDisplay: Int,
):Parcelable{
    /**
     * Any of the four strings may be null; writeString records a null and readString returns it,
     * so nulls survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(name)
        dest.writeString(type)
        dest.writeString(detail)
        dest.writeInt(isFirstScreenDisplay)
    }
    override fun describeContents(): Int = 0


companion object  {
    @JvmField
val CREATOR: Parcelable.Creator<CheckoutCounter> = object : Parcelable.Creator<CheckoutCounter> {
    // The reads follow writeToParcel's order exactly; any mismatch would shift every later field.
    override fun createFromParcel(parcel: Parcel): CheckoutCounter = CheckoutCounter(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt())

    override fun newArray(size: Int): Array<CheckoutCounter?> = arrayOfNulls<CheckoutCounter>(size)}}
}
