/*
 * Holds coiledDays, an optional list of SignItem entries and today's status, and parcels them as
 * an int, a list section, then another int. The list section is a 0 for null, or a 1, then the
 * size, then each SignItem as written by its own writeToParcel. Because todayStatus comes after
 * the list, createFromParcel has to consume every item before reading it.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

/**
 *  签到列表信息
 */
public data class SignInListBean(
    /** 签到天数 */
    public var coiledDays: Int = 0,
    public var list: List<SignItem>? = null,
    /** 今日签到状态 */
    public var todayStatus:Int = 0,
) : Parcelable {

    override fun toString(): String {
        return "SignInListBean(coiledDays=$coiledDays, list=$list, todayStatus=$todayStatus)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInListBean) return false

        if (coiledDays != other.coiledDays) return false
        // Compares the lists by content through List equality, so two beans with equal items in
        // the same order match.
        if (list != other.list) return false
        if (todayStatus != other.todayStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = coiledDays
        // A null list adds 0; otherwise the list's content-based hash is folded in with multiplier
        // 31.
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + todayStatus
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coiledDays)
        // let runs on null too, so the null case is handled inside the block.
        list.let {
            if (it == null) {
                parcel.writeInt(0)
            }
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { infoBean -> infoBean.writeToParcel(parcel,flags) }
            }
        }
        parcel.writeInt(todayStatus)
    }


    public companion object CREATOR : Parcelable.Creator<SignInListBean> {
        override fun createFromParcel(parcel: Parcel): SignInListBean {
            val coiledDays = parcel.readInt()
            // A leading 0 marks a null list, otherwise the size and items follow
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<SignItem>(count).apply {
                    repeat(count) {
                        add(SignItem.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val todayStatus = parcel.readInt()
            return SignInListBean(coiledDays, list, todayStatus)
        }

        override fun newArray(size: Int): Array<SignInListBean?> {
            return arrayOfNulls(size)
        }
    }
}
