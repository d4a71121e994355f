/*
 * Holds one purchasable item's prices, labels, VIP level and optional list of VipRightItem
 * entries, and lets it travel through an Android Parcel. writeToParcel writes the fields in a
 * fixed sequence, and the CREATOR companion reads them back in that same sequence, so the two must
 * change together whenever a field is added, removed or reordered. The rights list is framed by a
 * presence flag and a count, so null and empty lists come back as distinct values. equals and
 * hashCode cover the same fields, so items that compare equal also hash alike.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PayItem(
    var id: String,
    var price: String? = null,
    var showPrice: String? = null,
    var originalPrice:String? = null,
    var vipLevel:Int = 0,
    var title: String? = null,
    var symbol: String? = null,
    var type:Int = 0,
    var isDiscount:Int,
    var coinDiscount:String? = null,
    var centerInfo:String? = null,
    var subTitleA:String? = null,
    var subTitleB:String? = null,
    var subTitleC:String? = null,

    var rights: List<VipRightItem>? = null

) :Parcelable{
    companion object CREATOR : Parcelable.Creator<PayItem> {
        override fun createFromParcel(parcel: Parcel): PayItem {
            // Each read must match the type and position of the matching write in writeToParcel,
            // or every later field shifts; id is written from a non-null String, so the !! holds
            // for parcels this class produced.
            return PayItem(
                id = parcel.readString()!!,
                price = parcel.readString(),
                showPrice = parcel.readString(),
                originalPrice = parcel.readString(),
                vipLevel = parcel.readInt(),
                title = parcel.readString(),
                symbol = parcel.readString(),
                type = parcel.readInt(),
                isDiscount = parcel.readInt(),
                coinDiscount = parcel.readString(),
                centerInfo = parcel.readString(),
                subTitleA = parcel.readString(),
                subTitleB = parcel.readString(),
                subTitleC = parcel.readString(),
                rights = with(parcel) {
                    // A leading 0 means rights was null; a written list of two items arrives as 1,
                    // 2, then the two items.
                    if (readInt() == 0) null
                    else {
                        val size = readInt()
                        // Items are rebuilt in written order through VipRightItem.CREATOR, which
                        // must consume exactly what that item's writeToParcel wrote.
                        ArrayList<VipRightItem>(size).apply {
                            repeat(size) {
                                add(VipRightItem.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PayItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(price)
        dest.writeString(showPrice)
        dest.writeString(originalPrice)
        dest.writeInt(vipLevel)
        dest.writeString(title)
        dest.writeString(symbol)
        dest.writeInt(this.type)
        dest.writeInt(isDiscount)
        dest.writeString(coinDiscount)
        dest.writeString(centerInfo)
        dest.writeString(subTitleA)
        dest.writeString(subTitleB)
        dest.writeString(subTitleC)
        // Writes 1, the size, then each item, or only 0 when rights is null; an empty list goes
        // out as 1, 0 and is read back as an empty list rather than null.
        rights?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    /**
     * 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PayItem(id=$id, price=$price, showPrice=$showPrice, originalPrice=$originalPrice, " +
                "vipLevel=$vipLevel, title=$title, symbol=$symbol, type=$type, isDiscount=${isDiscount}, " +
                "coinDiscount=$coinDiscount, centerInfo=$centerInfo, subTitleA=$subTitleA, " +
                "subTitleB=$subTitleB, subTitleC=$subTitleC, rights=$rights)"
    }

    /**
     * Checks every constructor field; rights uses list equality, so lists match when they hold
     * equal items in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PayItem) return false

        if (id != other.id) return false
        if (price != other.price) return false
        if (showPrice != other.showPrice) return false
        if (originalPrice != other.originalPrice) return false
        if (vipLevel != other.vipLevel) return false
        if (title != other.title) return false
        if (symbol != other.symbol) return false
        if (type != other.type) return false
        if (isDiscount != other.isDiscount) return false
        if (coinDiscount != other.coinDiscount) return false
        if (centerInfo != other.centerInfo) return false
        if (subTitleA != other.subTitleA) return false
        if (subTitleB != other.subTitleB) return false
        if (subTitleC != other.subTitleC) return false
        if (rights != other.rights) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares with a multiplier of 31; null fields add 0
        // and Int overflow wraps silently.
        var result = id.hashCode()
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + (showPrice?.hashCode() ?: 0)
        result = 31 * result + (originalPrice?.hashCode() ?: 0)
        result = 31 * result + vipLevel
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (symbol?.hashCode() ?: 0)
        result = 31 * result + type
        result = 31 * result + isDiscount
        result = 31 * result + (coinDiscount?.hashCode() ?: 0)
        result = 31 * result + (centerInfo?.hashCode() ?: 0)
        result = 31 * result + (subTitleA?.hashCode() ?: 0)
        result = 31 * result + (subTitleB?.hashCode() ?: 0)
        result = 31 * result + (subTitleC?.hashCode() ?: 0)
        result = 31 * result + (rights?.hashCode() ?: 0)
        return result
    }
}
