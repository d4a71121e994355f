/*
 * Runs startPaymentActivity in a coroutine on the main dispatcher of the given scope and returns
 * at once, without waiting for it.
 */
package com.synovo.pay

import android.app.Activity
import com.synovo.pay.bean.OrderRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun launchPaymentActivity(
    scope: CoroutineScope, orderRequest: OrderRequest, activity: Activity
) {
    scope.launch(Dispatchers.Main) {
        startPaymentActivity(orderRequest, activity)
    }
}
