/*
 * Passes each Play Billing purchase update to the payer's callback, after logging the response
 * code.
 */
package com.synovo.pay.google

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class GooglePurchasesListener(private val payer: GooglePayer) : PurchasesUpdatedListener {

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("SamplePay", "GooglePayer_PurchasesUpdatedListener responseCode = ${billingResult.responseCode}")
        // Nothing happens when no callback is set, and null purchases are passed on as they are.
        payer.callback?.invoke(billingResult, purchases)
    }

}
