/*
 * Asks the backend about the pending order, sending no purchase or details, and finishes the
 * payment when the response carries a PayResult; it does nothing without a current request.
 */
package com.synovo.pay

import com.synovo.pay.bean.PayResult

internal suspend fun onResultJob() {
    val request = SynoVoPay.currentRequest ?: return
    val responseData = SynoVoPay.requestHeaderLazy.value.consume(
        clientOrderId = request.orderRequest.clientOrderId,
        purchase = null,
        details = null,
        comicId = SynoVoPay.getComicId()
    )
    val payResult = responseData.data as PayResult?
    if (payResult != null) {
        SynoVoPay.finishPayment(payResult)
    }
}
