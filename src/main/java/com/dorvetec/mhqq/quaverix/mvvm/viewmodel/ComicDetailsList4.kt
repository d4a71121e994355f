/*
 * Requests the startup page setting with a type chosen from the session coupon, and returns the
 * resulting Bean or, if the call fails, a -1008 Bean carrying the error text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import session.UserSession

class ComicDetailsList4(private val payApi: ApiUrl.Pay) {
    suspend fun load(): Bean<*> {
        var response: Bean<*> = Bean<Any>()

        // Coupon types 1, 2 and 3 map to 11, 12 and 13, so type 2 sends 12; a missing coupon or
        // any other type falls back to 1.
        val type = when (UserSession.couponDetail?.type) {
            1 -> 11
            2 -> 12
            3 -> 13
            else -> 1
        }

        with(BaseExtension) {
            payApi.tryCatch({
                response = Bean<Any>(
                    -1008,
                    it.toString()
                )
            }) {
                response = getStartupPageSetting(type)
            }
        }

        return response
    }
}
