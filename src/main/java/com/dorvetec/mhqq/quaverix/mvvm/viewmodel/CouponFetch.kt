/*
 * Fetches the user's coupon detail in two steps: queryCoupon finds a coupon, then couponDetail
 * loads it by id. Both steps run through tryCatch with one shared error handler. Results pass
 * through a single Ref holder, so whichever step writes last decides the returned Bean.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import kotlin.jvm.internal.Ref
import session.UserSession
import session.LoginUtils

class CouponFetch(
    private val couponApi: ApiUrl.Coupon,
) {
    suspend fun fetch(): Bean<*> {
        val bean = Ref.ObjectRef<Bean<*>>()
        bean.element = Bean<Any?>()
        val onErr : (Exception) -> Unit = { bean.element = Bean<Any?>(-1008, it.toString()) }
        val block : suspend ApiUrl.Coupon.() -> Any? = block@{
            // Coupons count as enabled only when the config flag equals 1.
            val openVip = (UserSession.config.coupon == 1)
            if (!openVip || LoginUtils.shouldSkipCoupon()) {
                // No coupon lookup: report an empty success result
                bean.element.code = 200
                bean.element.msg = ""
                bean.element.data = null
                return@block bean.element
            }

            val couponBean = queryCoupon()
            val couponQueryResult: CouponQuery? = couponBean.data
            // A query with no data is returned as is, and no detail request is made.
            if (couponQueryResult == null) {
                couponBean.data = null
                bean.element = couponBean
                return@block Unit
            }
            // Nested tryCatch, so a failed detail call writes the -1008 error Bean into the same
            // holder.
            couponApi.tryCatch(onErr) {
                bean.element = couponDetail(couponBean.data!!.id)
            }
        }
        couponApi.tryCatch(onErr, block)
        return bean.element
    }
}
