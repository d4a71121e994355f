/*
 * Handles a billing update. When purchases arrive, each is passed to initPurchaseJob in parallel.
 * Otherwise the billing result is treated as a failure, reported to the backend and turned into
 * the final payment result.
 */
package com.synovo.pay

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.synovo.pay.bean.PayResult
import com.synovo.pay.google.GooglePayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun initBillingJob(
    purchases: List<Purchase>?,
    billingResult: BillingResult,
    googlePayer: GooglePayer,
    scope: CoroutineScope
) {
    // A non-empty list returns here after all jobs finish, so the failure path below runs only for
    // a null or empty list.
    if (purchases.isNullOrEmpty().not()) {
        purchases?.map {
            scope.async {
                initPurchaseJob(it, googlePayer)
            }
        }?.awaitAll()
        return
    }
    val code = billingResult.responseCode
    val message = GooglePayer.ERROR_CODE_NAMES[code]
    val payResultDetails = PayResult.Details(code, message)
    val clientOrderId = SynoVoPay.currentRequest?.orderRequest?.clientOrderId
    // The failure is reported only while an order is pending.
    clientOrderId?.let {
        SynoVoPay.requestHeaderLazy.value.consume(
            it, purchase = null, details = payResultDetails.toString(), comicId = SynoVoPay.getComicId()
        )
    }
    // A user cancel maps to 3000; every other code maps to 2000, including OK with no purchases.
    val payResult = when (code) {
        BillingResponseCode.USER_CANCELED -> {
            PayResult(3000, payResultDetails)
        }

        else -> {
            PayResult(2000, payResultDetails)
        }
    }
    SynoVoPay.finishPayment(payResult)
}
