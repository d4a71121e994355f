/*
 * Describes one task entry with fifteen fields, most of which have defaults for direct
 * construction. It is serialised as a flat sequence of fifteen ints and strings in declaration
 * order. The private Parcel constructor reads that sequence back by position, and TaskBean calls
 * CREATOR to embed these entries inside its own parcel.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

data class TaskChildBean(
    var id: Int = 0,
    var title: String,  //标题
    var subTitle: String,   //子标题
    var isDouble: Int = 0,   //是否翻倍
    var maxCount: Int = 1,
    var completedCount: Int = 0, //已完成次数
    var icon: String = "",
    var highlight: String? = null,
    var buttonText: String, // 按钮文案
    var date: String,   //时间
    var coin: Int = 0, //coin数量
    var status: Int = 0,// 任务的状态
    var jumpUrl: String = "", //跳转地址
    var taskType: Int = 0, //任务类型
    var taskTimes: Int,//任务总次数
):Parcelable {
    /**
     * Each read fills the next constructor parameter by position, so the types and order must
     * match writeToParcel. Only highlight may be null, and a null in any other string field throws
     * at its !!.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    /**
     * This order must stay in step with the constructor. When an entry sits inside a TaskBean, its
     * siblings are read right after it, so one extra or missing value shifts every following read.
     * For example, dropping coin would make status be read as coin.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeInt(isDouble)
        parcel.writeInt(maxCount)
        parcel.writeInt(completedCount)
        parcel.writeString(icon)
        parcel.writeString(highlight)
        parcel.writeString(buttonText)
        parcel.writeString(date)
        parcel.writeInt(coin)
        parcel.writeInt(status)
        parcel.writeString(jumpUrl)
        parcel.writeInt(taskType)
        parcel.writeInt(taskTimes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * TaskBean calls createFromParcel directly for each nested entry, without going through
     * readParcelable.
     */
    companion object CREATOR : Parcelable.Creator<TaskChildBean> {
        override fun createFromParcel(parcel: Parcel): TaskChildBean {
            return TaskChildBean(parcel)
        }

        override fun newArray(size: Int): Array<TaskChildBean?> {
            return arrayOfNulls(size)
        }
    }
}
