/*
 * Groups a title, a description and an optional list of TaskChildBean, and carries them through a
 * Parcel. The list is written as a presence flag, then a count, then each child written in place.
 * createFromParcel reads this back in the same order and builds each child through
 * TaskChildBean.CREATOR.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 任务实体
 */
data class TaskBean(
    var title: String,
    var desc: String,
    var list: MutableList<TaskChildBean>?
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(desc)
        // 标记位：0 表示列表为空，1 后跟数量与各元素
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list!!.size)
            // Children are written without any class header, so the reader must know they are
            // TaskChildBean and call its CREATOR directly.
            list!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskBean> {
        override fun createFromParcel(input: Parcel): TaskBean {
            val title = input.readString()
            val desc = input.readString()
            // An empty list writes flag 1 and count 0, so it comes back as an empty ArrayList
            // rather than null.
            val list = if (input.readInt() == 0) {
                null
            } else {
                val count = input.readInt()
                ArrayList<TaskChildBean>(count).apply {
                    for (i in 0 until count) {
                        add(TaskChildBean.CREATOR.createFromParcel(input))
                    }
                }
            }
            // A null title or desc in the parcel makes these !! throw.
            return TaskBean(title!!, desc!!, list)
        }

        override fun newArray(size: Int): Array<TaskBean?> {
            return arrayOfNulls(size)
        }
    }
}
