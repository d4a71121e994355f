/*
 * Forwards each coupon contract call to a Retrofit service for ApiUrl.Coupon and wraps that call
 * in the library's flow builder, so callers receive a Flow of Bean.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import app.user.contract.CouponApi
import com.melvitix.tools.base.BaseExtension.toRequestBody
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponQuery
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponReceive
import kotlinx.coroutines.flow.Flow

class CouponModel : BaseModel<ApiUrl.Coupon>(), CouponApi {

    /**
     * Built once for each model instance, from the base URL of a new ApiUrl.
     */
    override val api: ApiUrl.Coupon = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Coupon::class.java)

    override suspend fun couponDetail(id: Int): Flow<Bean<CouponDetail>> = flow { api.couponDetail(id) }

    /**
     * The nullable type goes into a one-entry map keyed "type", which toRequestBody sends as the
     * request body.
     */
    override suspend fun getCoupon(type: Int?): Flow<Bean<CouponReceive>> = flow { api.getCoupon(mapOf("type" to type).toRequestBody()) }

    override suspend fun queryCoupon(): Flow<Bean<CouponQuery>> = flow { api.queryCoupon() }
}
