package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref
import session.LoginUtils
import session.UserSession

@Suppress("UNCHECKED_CAST")
internal suspend fun fetchCouponQuery(
    couponApi: ApiUrl.Coupon, existData: Ref.ObjectRef<Bean<*>>, coupon: ApiUrl.Coupon
): Any? {
    // The query runs only when the coupon config is 1 and the user is not a VIP.
    if (UserSession.config.coupon != 1 || LoginUtils.isVip()) {
        // Skip the query and hand back the current bean marked as successful with no data
        return (existData.element as Bean<Any?>).apply {
            code = 200
            msg = ""
            data = null
        }
    }
    val couponBean = coupon.queryCoupon()
    // With no coupon, the query bean itself becomes the result and Unit is returned.
    if (couponBean.data == null) {
        couponBean.data = null
        existData.element = couponBean
        return Unit
    }
    // Failures store an error bean with code -1008 in existData.
    return couponApi.tryCatch({ e: Exception -> existData.element = Bean<Any>(-1008, e.toString()) }) {
        fetchCouponDetail(existData, couponBean, this)
    }
}
