/*
 * Holds three integer balances and moves them through an Android Parcel as three ints in a fixed
 * order.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

public data class QueryCoinBean(
    /** 金币数量 */
    public var coin: Int,
    /** 积分数量 */
    public var integral: Int,
    /** 奖券数量 */
    public var tickets: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeInt(integral)
        parcel.writeInt(tickets)
    }

    override fun describeContents(): Int {
        return 0
    }

    public companion object CREATOR : Parcelable.Creator<QueryCoinBean> {
        override fun createFromParcel(parcel: Parcel): QueryCoinBean {
            // These positional reads must keep writeToParcel's coin, integral, tickets order;
            // since all three are ints, a swapped order would not fail but would put each count in
            // the wrong field.
            return QueryCoinBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QueryCoinBean?> {
            return arrayOfNulls(size)
        }
    }
}
