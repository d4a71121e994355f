package com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠券详情
 * amount is the percentage off, duration the seconds left and expireTime the end in ms.
 */
@Parcelize
data class CouponDetail(
    var id: Int = 0,
    var type: Int = 0,
    var dumpType: Int = 0,
    var amount: Int = 0,
    var duration: Long = 0,
    var img: String? = null,
    var title: String? = null,
    var expireTime: Long = 0
) : Parcelable
