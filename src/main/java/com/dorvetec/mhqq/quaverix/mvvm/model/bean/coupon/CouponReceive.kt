package com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon

/**
 * 领取优惠券的结果; received is 1 when the coupon was already taken
 */
data class CouponReceive(var id: Int = 0, var received: Int = 0)
