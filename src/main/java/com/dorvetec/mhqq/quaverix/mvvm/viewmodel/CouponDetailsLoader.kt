/*
 * Fetches the current user's coupon through couponApi and always returns a Bean: either the API
 * response, or a -1008 error Bean that carries the exception text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

/**
 * 获取 - 优惠券
 */
suspend fun loadCouponDetails(couponApi: ApiUrl.Coupon) : Bean<*>{
    val couponDetails = Ref.ObjectRef<Bean<*>>()
    couponDetails.element = Bean<Any>()
    with(BaseExtension) {
        couponApi.tryCatch({ onError(couponDetails, it) }) ComicDetailsCouponBlock@{ api ->
            val response = Memory.userId bindNext {
                api.getCoupon(it)
            } ?: return@ComicDetailsCouponBlock onError(couponDetails,RuntimeException("userId error"))
            couponDetails.element = response
        }
    }
    return couponDetails.element
}

private fun onError(couponDetails : Ref.ObjectRef<Bean<*>>, e : Exception) {
    couponDetails.element = Bean<Any>(-1008,e.toString())
}
