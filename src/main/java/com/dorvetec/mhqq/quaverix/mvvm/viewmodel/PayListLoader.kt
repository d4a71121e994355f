/*
 * Fetches the pay list with the fixed argument 2 and returns either the API Bean or a -1008 error
 * Bean holding the exception text.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

/**
 * 获取付款列表
 */
suspend fun loadPayList(payApi: ApiUrl.Pay) : Bean<*>{
    val payList = Ref.ObjectRef<Bean<*>>()
    payList.element = Bean<Any>()
    with(BaseExtension) {
        payApi.tryCatch({ onError(payList, it) }) {
            payList.element = getPayList(2)
        }
    }
    return payList.element
}

/**
 * It is private to this file, so it does not clash with the helper of the same name and signature
 * in the coupon loader.
 */
private fun onError(payList : Ref.ObjectRef<Bean<*>>, e : Exception) {
    payList.element = Bean<Any>(-1008,e.toString())
}
