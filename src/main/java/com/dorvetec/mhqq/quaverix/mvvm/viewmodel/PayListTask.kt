/*
 * The getter builds a suspend ApiUrl.Pay lambda that calls getPayList with the fixed argument 2.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl

val payListTask: suspend ApiUrl.Pay.() -> Bean<*>
    get() ={
        getPayList(2)
    }
