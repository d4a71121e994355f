/*
 * Requests a coupon's detail by the id carried in an already queried coupon bean and puts the
 * resulting bean into the caller's reference holder.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import kotlin.jvm.internal.Ref

internal suspend fun fetchCouponDetail(
    couponDetail: Ref.ObjectRef<Bean<*>>,
    couponBean: Bean<CouponQuery>,
    couponApi: ApiUrl.Coupon
) {
    // The `!!` throws NullPointerException when couponBean has no data.
    couponDetail.element = couponApi.couponDetail(couponBean.data!!.id)
}
