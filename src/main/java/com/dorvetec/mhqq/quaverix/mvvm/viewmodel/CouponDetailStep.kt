/*
 * Fetches detail for the coupon id from a successful query and makes it the result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import kotlin.jvm.internal.Ref

internal suspend fun couponDetailStep(
    couponApi: ApiUrl.Coupon,
    bean: Ref.ObjectRef<Bean<*>>,
    query: Bean<CouponQuery>
) {
    // Requires non-null data, which queryCouponOrSkip checks first.
    val id = query.data!!.id
    bean.element = couponApi.couponDetail(id)
}
