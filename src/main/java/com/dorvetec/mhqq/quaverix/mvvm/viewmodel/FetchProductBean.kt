/*
 * Calls payProductTask with comicId through BaseExtension.tryCatch and returns the Bean its
 * lambdas stored.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl

suspend fun ApiUrl.Pay.fetchProductBean(comicId: String): Bean<*> {

    var result: Bean<*> = Bean<Any>()

    with(BaseExtension) {
        this@fetchProductBean.tryCatch({
            // The first lambda stores code -1008 together with the string form of it.
            result = Bean<String>(-1008, it.toString())
        }) {
            result = payProductTask(comicId)
        }
    }

    return result
}
