package com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon

/**
 * 领取优惠券的结果
 */
data class CouponReceive(var id: Int = 0)
