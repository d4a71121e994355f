/*
 * Groups the normal task list, the newbie task list and the ticket list into one Parcelable,
 * writing each nullable part behind an int flag so the reader knows whether a nested object
 * follows.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskListBean(
        var normalList: TaskBean? = null,
        var newbieList: TaskBean? = null,
        var ticketList: ReadTicketBean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Flag 0 means null and nothing more is written, while flag 1 is followed by the nested
        // object's own fields; for example, null, set, null writes 0, then 1 and its fields, then
        // 0.
        if (normalList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            normalList!!.writeToParcel(dest, flags)
        }
        if (newbieList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            newbieList!!.writeToParcel(dest, flags)
        }
        if (ticketList == null) {
            writeInt(0)
        } else {
            writeInt(1)
            ticketList!!.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TaskListBean> {
        override fun createFromParcel(parcel: Parcel): TaskListBean = with(parcel) {
            // Each readInt consumes one flag before the nested read that depends on it.
            TaskListBean(
                if (0 == readInt()) null else TaskBean.CREATOR.createFromParcel(parcel),
                if (0 == readInt()) null else TaskBean.CREATOR.createFromParcel(parcel),
                if (0 == readInt()) null else ReadTicketBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TaskListBean?> = arrayOfNulls(size)
    }
}
