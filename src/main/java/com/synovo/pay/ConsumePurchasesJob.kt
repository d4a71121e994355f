/*
 * Queries the purchases Google Play still holds and runs consumePurchaseJob for each one
 * concurrently in the given scope, returning once all of them have finished.
 */
package com.synovo.pay

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun consumePurchasesJob(scope: CoroutineScope) {
     // 获取所有未完成订单
    val googlePayer = SynoVoPay.googlePayer
    val purchasesResponse = googlePayer.queryPurchases()
    Log.d("SynoVoPay", "consumePurchases purchasesResponse = $purchasesResponse")
    // On a non-OK query response nothing is consumed, and a null data list is skipped too.
    if (purchasesResponse.code == BillingClient.BillingResponseCode.OK) {
        val data = purchasesResponse.data as List<Purchase>?
        data?.map {
            scope.async {
                consumePurchaseJob(it, googlePayer)
            }
        }?.awaitAll()
    }
}
