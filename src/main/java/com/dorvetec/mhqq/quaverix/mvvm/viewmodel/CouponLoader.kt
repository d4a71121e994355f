/*
 * Loads the current user's coupon result by running queryCouponOrSkip inside tryCatch, so any
 * exception becomes an error bean.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

internal suspend fun loadCoupon(couponApi: ApiUrl.Coupon): Bean<*> {
    var bean = Ref.ObjectRef<Bean<*>>()
    // Default result, which queryCouponOrSkip may fill in place on its skip path.
    bean.element = Bean<Any>()
    couponApi.tryCatch({
        it.onError(bean)
    }) {
        queryCouponOrSkip(couponApi, bean)
    }
    return bean.element
}

// Any failure is reported as an error bean with code -1008.
private fun Exception.onError(bean: Ref.ObjectRef<Bean<*>>) {
    bean.element = Bean<Any>(-1008, this.toString())
}
