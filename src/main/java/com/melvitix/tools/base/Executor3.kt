/*
 * Lets a three-argument function travel in a Parcel by writing it as a Serializable and casting it
 * back when read.
 */
package com.melvitix.tools.base

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class Executor3<T1,T2,T3,TResult>(var execute: (T1, T2, T3) -> TResult) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast throws ClassCastException when the function does not implement Serializable.
        parcel.writeSerializable(execute as Serializable)
    }


    companion object CREATOR : Parcelable.Creator<Executor3<*, *, *, *>> {
        override fun createFromParcel(parcel: Parcel): Executor3<*, *, *, *> {
            // Type arguments are not kept, so the restored function is typed over Any?.
            return Executor3(parcel.readSerializable() as (Any?, Any?, Any?) -> Any?)
        }

        override fun newArray(size: Int): Array<Executor3<*, *, *, *>?> {
            return arrayOfNulls(size)
        }
    }


}
