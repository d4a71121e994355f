/*
 * Consumes a purchase with Google Play and returns the billing response, without reporting it to
 * the backend.
 */
package com.synovo.pay

import com.android.billingclient.api.Purchase
import com.synovo.pay.google.GooglePayer
import network.ApiResponse

internal suspend fun payPurchaseJob(
    purchase: Purchase,
    googlePayer: GooglePayer
): ApiResponse {
    val productId = purchase.products.firstOrNull()
    return googlePayer.consumePurchase(purchase)
}
