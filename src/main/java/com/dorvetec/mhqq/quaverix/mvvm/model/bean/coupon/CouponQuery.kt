/*
 * Data class with a single coupon id that defaults to 0.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon

data class CouponQuery(var id: Int = 0)
