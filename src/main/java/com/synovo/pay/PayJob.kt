/*
 * Runs a Google Play payment by first consuming any purchases Play still holds, then looking up
 * the ordered product's details and launching the billing flow. Each failed step finishes the
 * payment with code 2000 and that response's details. A launch failure is also reported to the
 * backend for the pending order. A successful launch returns without finishing the payment.
 */
package com.synovo.pay

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.synovo.pay.bean.OrderRequest
import com.synovo.pay.bean.PayResult
import com.synovo.pay.bean.getAsPayResultDetails
import com.synovo.pay.google.GooglePayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun payJob(
    scope: CoroutineScope,
    googlePayer: GooglePayer,
    orderRequest: OrderRequest,
    activity: Activity
) {
    val purchasesResponse = googlePayer.queryPurchases()
    if (purchasesResponse.code != BillingClient.BillingResponseCode.OK) {
        val payResult = PayResult(2000, purchasesResponse.getAsPayResultDetails())
        SynoVoPay.finishPayment(payResult)
        return
    }
    val data = purchasesResponse.data as List<Purchase>?
    data?.map {
        scope.async { payPurchaseJob(it, googlePayer) }
    }?.awaitAll()
    val productDetailsResponse = googlePayer.queryProductDetails(
        productId = orderRequest.product.id, productType = orderRequest.product.googleProductType
    )
    if (productDetailsResponse.code != BillingClient.BillingResponseCode.OK) {
        val payResult = PayResult(2000, productDetailsResponse.getAsPayResultDetails())
        SynoVoPay.finishPayment(payResult)
        return
    }
    // Null details return silently, without finishing the payment.
    val productDetails = productDetailsResponse.data as ProductDetails? ?: return
    // A null user gives the string "null" here, because toString is called on the nullable id.
    val finalUserId = orderRequest.user?.id.toString()
    val clientOrderId = orderRequest.clientOrderId
    val payResponse = googlePayer.pay(
        activity, productDetails, developerPayload = finalUserId, userIdentifier = clientOrderId
    )
    if (payResponse.code == BillingClient.BillingResponseCode.OK) return
    val payResultDetails = payResponse.getAsPayResultDetails()
    // The report uses the order currently stored on SynoVoPay, which need not be the orderRequest
    // argument.
    val currentClientOrderId = SynoVoPay.currentRequest?.orderRequest?.clientOrderId
    currentClientOrderId?.let {
        SynoVoPay.requestHeaderLazy.value.consume(
            it,
            purchase = null,
            details = payResultDetails.toString(),
            comicId = SynoVoPay.getComicId()
        )
    }
    val payResult = PayResult(2000, payResultDetails)
    SynoVoPay.finishPayment(payResult)
}
