/*
 * Room entity for the adEntity table, one row per userId with an integer status, and also
 * Parcelable. The parcel holds userId then status, and createFromParcel reads them in that order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "adEntity")
data class AdEntity(
    @PrimaryKey
    var userId: String = "",
    var status: Int
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdEntity> {
        override fun createFromParcel(parcel: Parcel): AdEntity {
            // The !! throws if the parcel holds a null string here.
            return AdEntity(parcel.readString()!!, parcel.readInt())
        }

        override fun newArray(size: Int): Array<AdEntity?> {
            return arrayOfNulls(size)
        }
    }
}
