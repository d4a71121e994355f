/*
 * Describes one navigation entry, with a title, up to three optional icons and two on/off flags,
 * and flattens it into an Android Parcel so it can be passed between components. writeToParcel
 * writes the fields in a fixed order that Creator.createFromParcel reads back one by one. Adding
 * or reordering a field means changing both together.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.local

import android.os.Parcel
import android.os.Parcelable

data class NavigationBean(
    var title: String? = null,
    var icon: Int? = null,
    var selectIcon: Int? = null,
    var unSelectIcon: Int? = null,
    var isShowRedDot: Boolean = false,
    var isVip: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // Optional ints: a presence flag, then the value if present
        val icon = this.icon
        if (icon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(icon)
        }
        val selectIcon = this.selectIcon
        if (selectIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectIcon)
        }
        val unSelectIcon = this.unSelectIcon
        if (unSelectIcon == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(unSelectIcon)
        }
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero int as true.
        parcel.writeInt(if (isShowRedDot) 1 else 0)
        parcel.writeInt(if (isVip) 1 else 0)
    }

    class Creator : Parcelable.Creator<NavigationBean> {
        override fun createFromParcel(parcel: Parcel): NavigationBean {
            // Each optional icon takes one int when null and two when set, so every flag must be
            // read before the next field. For example, a null icon followed by selectIcon 3 reads
            // as 0, then 1, 3.
            return NavigationBean(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NavigationBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigationBean> = Creator()
    }
}
