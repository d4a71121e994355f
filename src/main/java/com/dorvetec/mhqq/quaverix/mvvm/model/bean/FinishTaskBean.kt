/*
 * Holds a task's timestamp, id, counts, double flag and gold amount, and flattens them into a
 * Parcel so the object can move between Android components. writeToParcel and createFromParcel
 * must handle the fields in the same order.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class FinishTaskBean(
    var timestemp : Long =0,
    var taskId : String? = null,
    var maxNum : Int = 0,
    var completeNum : Int = 0,
    var isDouble : Boolean? = null,
    var goldNun : Int = 0

) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestemp)
        dest.writeString(taskId)
        dest.writeInt(maxNum)
        dest.writeInt(completeNum)
        // A nullable Boolean is written as a presence int first: null writes only 0, while true
        // writes 1 then 1.
        if (isDouble == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDouble!!) 1 else 0)
        }
        dest.writeInt(goldNun)
    }

    companion object CREATOR : Parcelable.Creator<FinishTaskBean> {
        override fun createFromParcel(parcel: Parcel): FinishTaskBean {
            // Named arguments are evaluated top to bottom, matching the write order. The isDouble
            // expression reads a second int only when the flag is nonzero.
            return FinishTaskBean(
                timestemp = parcel.readLong(),
                taskId = parcel.readString(),
                maxNum = parcel.readInt(),
                completeNum = parcel.readInt(),
                isDouble = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                goldNun = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FinishTaskBean?> {
            return arrayOfNulls(size)
        }
    }

}
