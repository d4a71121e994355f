/*
 * Queries the user's coupon and, when one is found, fetches its detail, writing each outcome into
 * the holder that loadCoupon returns.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import session.LoginUtils
import session.UserSession
import kotlin.jvm.internal.Ref

internal suspend fun ApiUrl.Coupon.queryCouponOrSkip(
    couponApi: ApiUrl.Coupon,
    bean: Ref.ObjectRef<Bean<*>>
) {
    // Without an active coupon flag (or for a VIP account) an empty successful result is returned.
    val noNeedQuery = UserSession.config.coupon != 1 || LoginUtils.isVip()
    if (noNeedQuery) {
        // Edits the caller's default bean in place instead of replacing it.
        val element = bean.element
        element.code = 200
        element.msg = ""
        element.data = null
        return
    }
    queryCoupon().apply {
        // With no coupon, the query bean itself becomes the result and no detail is fetched.
        if (this.data == null) {
            this.data = null
            bean.element = this
            return
        }
        // Detail failures become the -1008 error bean here.
        couponApi.tryCatch({
            it.onError(bean)
        }) {
            couponDetailStep(this, bean, this@apply)
        }
    }
}

// Any failure is reported as an error bean with code -1008.
private fun Exception.onError(bean: Ref.ObjectRef<Bean<*>>) {
    bean.element = Bean<Any>(-1008, this.toString())
}
