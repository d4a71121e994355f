/*
 * Holds one sign-in result and parcels it as ints plus one nullable string, in declaration order.
 * toString, equals and hashCode are written by hand, so Kotlin uses them instead of generating its
 * own; a new property must be added to each of them.
 */
package com.jalmezo.plugin.task.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * coiledDays has no default while the properties before it do, so a caller that omits coin, status
 * or title must name its arguments.
 */
public data class SignInBean(
    /** 奖励金币数 */
    public var coin: Int = 0,
    /** 签到状态 0 未签到 1 已签到*/
    public var status: Int = 0,
    public var title: String? = null,
    /** 签到天数 */
    public var coiledDays: Int,
    /** 是否双倍领取 */
    public var isDouble: Int = 0,

    ) : Parcelable {
    override fun toString(): String {
        return "SignInBean(coin=$coin, status=$status, title=$title, coiledDays=$coiledDays, isDouble=$isDouble)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInBean) return false

        if (coin != other.coin) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (coiledDays != other.coiledDays) return false
        if (isDouble != other.isDouble) return false

        return true
    }

    /**
     * Folds each field in with multiplier 31, and a null title counts as 0; for coin 5, status 1,
     * title null, coiledDays 3 and isDouble 0 the steps give 5, 156, 4836, 149919, 4647489.
     */
    override fun hashCode(): Int {
        var result = coin
        result = 31 * result + status
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + coiledDays
        result = 31 * result + isDouble
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coin)
        parcel.writeInt(status)
        parcel.writeString(title)
        parcel.writeInt(coiledDays)
        parcel.writeInt(isDouble)
    }

    public companion object CREATOR : Parcelable.Creator<SignInBean> {
        override fun createFromParcel(parcel: Parcel): SignInBean {
            return SignInBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SignInBean?> {
            return arrayOfNulls(size)
        }
    }
}
