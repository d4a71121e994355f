/*
 * Stores the pay list fetched for the given type in the shared holder, replacing its current bean.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlin.jvm.internal.Ref

internal suspend fun payListStep(pay: ApiUrl.Pay, bean: Ref.ObjectRef<Bean<*>>, type: Int) {
    bean.element = pay.getPayList(type)
}
