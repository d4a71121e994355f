/*
 * Fetches the pay authorization for the current coupon through the Pay API and always returns a
 * Bean. The result holder starts as an empty Bean and is then replaced, either by the API response
 * or by a -1008 Bean carrying the exception text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension.tryCatch
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref
import session.UserSession

class ComicPayRequest(private val payApi: ApiUrl.Pay) {

    suspend fun invoke(): Bean<*> {
        return Ref.ObjectRef<Bean<*>>().apply {
            this.element = Bean<Any>()
            // Coupon types 1, 2 and 3 map to pay types 11, 12 and 13; anything else to 1
            val payType = when (UserSession.couponDetail?.type) {
                1 -> 11
                2 -> 12
                3 -> 13
                else -> 1
            }
            payApi.tryCatch({
                handleException(this, it)
            }) {
                this@apply.element = payApi.ssVipPayAuth(payType)
            }
        }.element
    }

    companion object {
        private fun handleException(ref: Ref.ObjectRef<Bean<*>>, e: Exception) {
            // -1008 is the same code ComicChapterCouponRequest uses for its failures.
            ref.element = Bean<Any>(-1008, e.toString())
        }
    }
}
