/*
 * Receives Google Play Billing purchase updates for one GooglePayer and passes each result, its
 * purchase list and the payer to initBillingJob. That work runs in a coroutine on Dispatchers.IO,
 * so invoke returns as soon as the update is logged.
 */
package com.synovo.pay

import android.util.Log

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.synovo.pay.google.GooglePayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PurchasesUpdatedListener2(private val payer: GooglePayer) : Function2<BillingResult, List<Purchase>?, Unit> {
    override fun invoke(billingResult: BillingResult, purchases: List<Purchase>?) {
        Log.d("SynoVoPay", "onPurchasesUpdatedListener billingResult = $billingResult purchasesSize = ${purchases?.size}")
        // 所有购买的异步操作
        MainScope().launch(Dispatchers.IO, CoroutineStart.DEFAULT, purchasesUpdatedBlock(purchases, billingResult, payer))
    }

    /**
     * Wraps the arguments in a lambda, so initBillingJob receives the launched coroutine's own
     * scope as its last argument.
     */
    private fun purchasesUpdatedBlock(
        purchases: List<Purchase>?, billingResult: BillingResult, payer: GooglePayer
    ): suspend CoroutineScope.() -> Unit = { initBillingJob(purchases, billingResult, payer, this) }
}
