/*
 * Reports one Google Play purchase to the backend through the lazily built request header's
 * consume call. It then consumes the purchase with Google Play only when the backend answers with
 * code 200, so a failed report leaves the purchase unconsumed.
 */
package com.synovo.pay

import android.util.Log
import com.android.billingclient.api.Purchase
import com.synovo.pay.google.GooglePayer
import org.json.JSONObject

internal suspend fun consumePurchaseJob(
    purchase: Purchase, googlePayer: GooglePayer
) {
    val finalUserId = purchase.accountIdentifiers?.obfuscatedProfileId ?: ""
    // comicId stays empty unless the current request's extras JSON has a "comicId" key; JSONObject
    // throws on extras that are not valid JSON.
    var comicId = ""
    SynoVoPay.currentRequest?.orderRequest?.extras?.let { extras ->
        val json = JSONObject(extras)
        if (json.has("comicId")) {
            comicId = json.get("comicId").toString()
        }
    }
    // The profile id read from the purchase is sent as the client order id here.
    val consumeResponse = SynoVoPay.requestHeaderLazy.value.consume(
        clientOrderId = finalUserId,
        purchase = purchase,
        details = null,
        comicId = comicId
    )
    Log.d("SynoVoPay", "consumePurchases consumeResponse = $consumeResponse")
    if (consumeResponse.code == 200) {
        val googleConsumeResponse = googlePayer.consumePurchase(purchase)
        Log.d("SynoVoPay", "consumePurchases googleConsumeResponse = $googleConsumeResponse")
    }
}
