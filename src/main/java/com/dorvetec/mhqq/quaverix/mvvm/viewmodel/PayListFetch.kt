/*
 * Writes the pay list for one type into a Ref holder owned by the caller, which reads the result
 * after invoking this.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

class PayListFetch(
    private val bean: Ref.ObjectRef<Bean<*>>,
    private val type: Int,
) {
    suspend operator fun invoke(pay: ApiUrl.Pay) {
        bean.element = pay.getPayList(type)
    }
}
