package com.dorvetec.mhqq.quaverix.mvvm.model.bean.message

import android.os.Parcel
import android.os.Parcelable

data class MessageList<T>(var unread: Int? = 0) : Parcelable {
    var list: List<T>? = null

    constructor(unread: Int?, list: List<T>? = null) : this(unread) {
        this.list = list
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 marks a null unread count
        val unread = unread
        // A null count is sent as a lone 0 flag, so the reader knows not to read a value after it.
        if (unread == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(unread)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageList<*>> = object : Parcelable.Creator<MessageList<*>> {
            override fun createFromParcel(parcel: Parcel): MessageList<*> {
                // Reads the flag first; only a non-zero flag is followed by the count itself.
                return MessageList<Any?>(if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<MessageList<*>?> {
                return arrayOfNulls(size)
            }
        }
    }
}
