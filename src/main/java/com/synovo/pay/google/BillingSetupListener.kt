/*
 * Turns the Play Billing connection callbacks into a suspended coroutine's result and keeps the
 * payer's connection state current. Setup stores the response code and connected flag on the
 * payer, then resumes the continuation with that code.
 */
package com.synovo.pay.google

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

class BillingSetupListener(private val resumed: Ref.BooleanRef,
                           private val payer: GooglePayer,
                           private val continuation: Continuation<Int>) : BillingClientStateListener {

    /**
     * 初始化连接完成
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Log.d("SamplePay", "GooglePayer_onBillingSetupFinished responseCode = ${billingResult.responseCode} isResumed = ${resumed.element}")
        payer.disconnectedCode = billingResult.responseCode
        payer.connected = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        val responseCode = billingResult.responseCode
        // Resume the waiting coroutine only once
        if (!resumed.element) {
            resumed.element = true
            continuation.resume(billingResult.responseCode)
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d("SamplePay", "GooglePayer_onBillingServiceDisconnected")
        // Disconnection sets the code to -1 and clears the flag without resuming anything.
        payer.disconnectedCode = -1
        payer.connected = false
    }
}
