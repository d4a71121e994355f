/*
 * Fetches the VIP pay product list for one comic and returns either the API Bean or, if the call
 * fails, a -1008 error Bean with the exception text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

/**
 * 获取付款列表
 */
suspend fun loadProductVipPayList(payApi: ApiUrl.Pay, comicId: String) : Bean<*>{
    val productVipPayList = Ref.ObjectRef<Bean<*>>()
    productVipPayList.element = Bean<Any>()
    with(BaseExtension) {
        // The error handler is written inline here and builds the same -1008 error shape as the
        // other loaders.
        payApi.tryCatch({ e ->
            productVipPayList.element = Bean<Any>(-1008, e.toString())
        }) {
            productVipPayList.element = getProductVipPayList(comicId)
        }
    }
    return productVipPayList.element
}
