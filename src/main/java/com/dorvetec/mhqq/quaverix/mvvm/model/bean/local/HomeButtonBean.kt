/*
 * Carries a button title and an optional integer icon, and lets Android flatten it into a Parcel
 * and rebuild it. writeToParcel and Creator must use the same field order, and CREATOR is the
 * static field the platform looks up.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.local

import android.os.Parcel
import android.os.Parcelable

data class HomeButtonBean(
    var title: String = "",
    var icon: Int? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Optional int: a presence flag, then the value if present
        val icon = this.icon
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
    }

    class Creator : Parcelable.Creator<HomeButtonBean> {
        override fun createFromParcel(parcel: Parcel): HomeButtonBean {
            // Fields are read back in write order. A flag of 0 gives a null icon, and any other
            // flag makes the next int the icon, so the sequence 1, 7 gives icon 7.
            return HomeButtonBean(
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<HomeButtonBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeButtonBean> = Creator()
    }
}
