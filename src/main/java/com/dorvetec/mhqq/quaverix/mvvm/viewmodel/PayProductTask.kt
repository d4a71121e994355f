/*
 * The getter builds a suspend ApiUrl.Pay lambda that passes comicId straight to
 * getProductVipPayList.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl

val payProductTask: suspend ApiUrl.Pay.(
    comicId: String
)-> Bean<*>
    get() = { comicId ->
        getProductVipPayList(comicId)
    }
