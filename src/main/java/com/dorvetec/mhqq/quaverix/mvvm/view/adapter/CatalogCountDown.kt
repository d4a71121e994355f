/*
 * Counts a shared seconds value down to zero, updating the catalog item's countdown text once per
 * second.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import databinding.CatalogItemBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun CatalogAdapter.countDown(remainTime: Ref.LongRef, binding: CatalogItemBinding) {
    while (remainTime.element > 0) {
        updateCountDownText(remainTime.element, binding)
        remainTime.element--
        delay(1000)
    }
    // Shows zero at the end, even when remainTime starts at zero or below.
    updateCountDownText(0L, binding)
}
