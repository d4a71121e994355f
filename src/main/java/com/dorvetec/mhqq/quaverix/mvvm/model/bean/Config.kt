/*
 * Config holds interface settings and can be passed through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * stores only values and no names. Each nullable object, and the nullable Int, is preceded by an
 * Int flag: 0 means null and nothing follows, 1 means the value follows. The nested Version and
 * IpRegular objects are written by their own writeToParcel and read back through their CREATOR.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

// 接口配置信息
data class Config(
        var version: Version? = null,
        var ipRegular: IpRegular? = null,
        var CoMember: String? = null,
        var viPWeeksCardStartTime: Int? = null,
        var welfare: Int = 0,
        var coupon: Int = 0,
        var SEChannelSwitch: Int = 1,
        var AFChannelSwitch: Int = 1,
        var TKChannelSwitch: Int = 1,
        var ssvipCouponSwitch: Int = 0,
        var freeModel:Int = 0,
        var taskCenterSwitch:Int = 0
) : Parcelable {

    /**
     * With version null, only 0 is written, so the reader sees 0 and skips the Version read
     * entirely.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (version == null) dest.writeInt(0) else {
            dest.writeInt(1)
            version!!.writeToParcel(dest, flags)
        }
        if (ipRegular == null) dest.writeInt(0) else {
            dest.writeInt(1)
            ipRegular!!.writeToParcel(dest, flags)
        }
        dest.writeString(CoMember)
        // A value of 5 is written as 1 then 5. A null is written as a single 0, so the reader does
        // not consume a second Int.
        if(viPWeeksCardStartTime==null)dest.writeInt(0)else{
            dest.writeInt(1)
            dest.writeInt(viPWeeksCardStartTime!!)
        }
        // These eight non-null Ints are written without flags, and they must line up one for one
        // with the eight trailing readInt calls.
        dest.writeInt(welfare)
        dest.writeInt(coupon)
        dest.writeInt(SEChannelSwitch)
        dest.writeInt(AFChannelSwitch)
        dest.writeInt(TKChannelSwitch)
        dest.writeInt(ssvipCouponSwitch)
        dest.writeInt(freeModel)
        dest.writeInt(taskCenterSwitch)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Config> {
        override fun createFromParcel(parcel: Parcel): Config {
            // Kotlin evaluates arguments left to right, so the reads happen in the same order as
            // the writes.
            return Config(
                    if (parcel.readInt() == 0) null else Version.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else IpRegular.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Config?> {
            return arrayOfNulls(size)
        }
    }


    data class IpRegular(
            var url: String? = null,
            var country: String? = null,
            var prov: String? = null,
            var city: String? = null
    ) : Parcelable {

        /**
         * The four strings go in constructor order, and createFromParcel reads them back
         * positionally.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeString(country)
            dest.writeString(prov)
            dest.writeString(city)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IpRegular> {
            override fun createFromParcel(parcel: Parcel): IpRegular {
                return IpRegular(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<IpRegular?> {
                return arrayOfNulls(size)
            }
        }
    }
}
