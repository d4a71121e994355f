/*
 * Wraps an integer event code with an optional payload of any type, and makes the event
 * Parcelable. Only the code is used by parceling, equality, hashing and toString, so two events
 * with the same code but different data compare equal.
 */
package com.melvitix.tools.event

import android.os.Parcel
import android.os.Parcelable

data class BaseEvent<T>(var code: Int = 0) : Parcelable {
    // Not written to the parcel
    var data: T? = null

    constructor(code: Int, data: T? = null) : this(code) {
        this.data = data
    }

    override fun toString(): String {
        return "BaseEvent(code=$code)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseEvent<*>) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        return code
    }

    class Creator : Parcelable.Creator<BaseEvent<*>> {
        override fun createFromParcel(parcel: Parcel): BaseEvent<*> {
            // Rebuilds the event from the code alone, so a restored event always has null data.
            return BaseEvent<Any?>(parcel.readInt())
        }

        override fun newArray(size: Int): Array<BaseEvent<*>?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseEvent<*>> = Creator()
    }
}
