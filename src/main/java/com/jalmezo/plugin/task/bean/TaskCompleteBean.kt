/*
 * Holds a task's completion record and moves it to and from an Android Parcel, with the write
 * order in writeToParcel mirrored exactly by the read order in createFromParcel.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskCompleteBean(
        var taskId: String? = null,//任务的key
        var maxNum: Int = 0,//最大完成次数
        var completeNum: Int = 0,//已完成次数
        var coin: Int//金币
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order here must match the constructor argument order that CREATOR reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(taskId)
        writeInt(maxNum)
        writeInt(completeNum)
        writeInt(coin)
    }

    companion object CREATOR : Parcelable.Creator<TaskCompleteBean> {
        override fun createFromParcel(parcel: Parcel): TaskCompleteBean = with(parcel) {
            TaskCompleteBean(
                readString(),
                readInt(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<TaskCompleteBean?> = arrayOfNulls(size)
    }

}
