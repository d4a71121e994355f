/*
 * Reports a purchase from a billing update to the backend and consumes it with Google Play on a
 * 200 response. It may then finish the payment with the PayResult the backend returned.
 */
package com.synovo.pay

import com.android.billingclient.api.Purchase
import com.synovo.pay.bean.PayResult
import com.synovo.pay.google.GooglePayer

internal suspend fun initPurchaseJob(
    purchase: Purchase, googlePayer: GooglePayer
) {
    val finalUserId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
    val clientOrderId = SynoVoPay.currentRequest?.orderRequest?.clientOrderId
    // Falls back to the purchase's profile id when there is no pending order
    val response = clientOrderId?.let {
        SynoVoPay.requestHeaderLazy.value.consume(
            clientOrderId = it,
            purchase = purchase,
            details = null,
            comicId = SynoVoPay.getComicId()
        )
    } ?: SynoVoPay.requestHeaderLazy.value.consume(
        clientOrderId = finalUserId, purchase = purchase, details = null, comicId = SynoVoPay.getComicId()
    )
    if (response.code == 200) {
        googlePayer.consumePurchase(purchase)
    }
    // The payment is finished only when the purchase's profile id equals the pending client order
    // id; a null order id never matches, since finalUserId is never null.
    if (finalUserId == clientOrderId) {
        val payResult = response.data as PayResult?
        if (payResult != null) {
            SynoVoPay.finishPayment(payResult)
        }
    }
}
