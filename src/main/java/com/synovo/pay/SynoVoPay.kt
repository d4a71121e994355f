/*
 * Acts as the single entry point for payments: init sets up the Google billing payer, and pay
 * records one pending request before starting a web-based or Google Play payment on an IO
 * coroutine. Web payments go to launchPaymentActivity and Google Play payments go to payJob. The
 * pending request is shared state: it holds the activity weakly together with the caller's
 * callback. finishPayment delivers the callback on the UI thread and clears the request, and pay
 * and finishPayment both lock on this object.
 */
package com.synovo.pay

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.synovo.pay.bean.OrderRequest
import com.synovo.pay.bean.PayResult
import com.synovo.pay.bean.Request
import com.synovo.pay.bean.RequestHeader
import com.synovo.pay.bean.WeakReferenceActivity
import com.synovo.pay.bean.toMap
import com.synovo.pay.google.GooglePayer
import com.synovo.pay.utils.HttpRequester

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object SynoVoPay {
    /**
     * The pending payment, if any; pay sets it and finishPayment clears it.
     */
    @JvmField
    internal var currentRequest: Request? = null

    /**
     * init must run before a GooglePay payment, since reading this lateinit property before it is
     * assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var googlePayer: GooglePayer
    internal val requestHeaderLazy = lazy { HttpRequester() }

    /**
     * Replaces the requester's whole header map rather than merging into it.
     */
    fun setRequestHeader(header: RequestHeader) {
        val requester = requestHeaderLazy.value
        requester.requestHeaders = header.toMap().toMutableMap()
    }

    fun init(context: Context) {
        // On a second init, the old payer's callback is detached and its billing connection ended
        // before the new payer replaces it, so the old client delivers no further updates here.
        if (::googlePayer.isInitialized) {
            googlePayer.run {
                callback = null
                getBillingClient().endConnection()
            }
        }
        val payer = GooglePayer(context) // 初始化google支付对象
        payer.callback = PurchasesUpdatedListener2(payer)
        googlePayer = payer
        // 提前创建网络请求对象
        val requester = requestHeaderLazy.value
        // 查询并处理历史记录
        MainScope().launch(Dispatchers.IO, CoroutineStart.DEFAULT, consumePurchasesBlock())
    }

    /**
     * Starts onResultJob on an IO coroutine and returns at once.
     */
    fun onResult() {
        MainScope().launch(Dispatchers.IO, CoroutineStart.DEFAULT, notifyResultBlock())
    }

    /**
     * Reads comicId from the pending order's extras, which are parsed as a JSON object; extras of
     * {"comicId": 42} give "42". If there is no request, no extras or no such key, the result is
     * "", and extras that are not valid JSON make JSONObject throw.
     */
    fun getComicId(): String {
        val extras = currentRequest?.orderRequest?.extras
        if (extras != null) {
            val json = JSONObject(extras)
            if (json.has("comicId")) {
                return json.get("comicId").toString()
            }
        }
        return ""
    }

    fun pay(activity: FragmentActivity, orderRequest: OrderRequest, callback: (PayResult) -> Unit) {
        Log.d("SynoVoPay", "pay order = $orderRequest")
        // 同一个页面正在进行的支付请求不重复发起
        val isNewRequest = synchronized(this) {
            val request = currentRequest
            if (request?.activity?.get()?.hashCode() == activity.hashCode()) {
                false
            } else {
                currentRequest = Request(WeakReferenceActivity(activity), orderRequest, callback)
                true
            }
        }
        if (!isNewRequest) return
        // The payment type picks the flow: the three web providers share one path, and GooglePay
        // uses the payer set by init.
        when (orderRequest.payment.type) {
            "PayerMax",
            "SitoBank",
            "LivPay",
            -> {
                MainScope().launch(Dispatchers.IO, CoroutineStart.DEFAULT, payWebBlock(orderRequest, activity))
            }
            "GooglePay" -> {
                val payer = googlePayer
                MainScope().launch(Dispatchers.IO, CoroutineStart.DEFAULT, payGoogleBlock(payer, orderRequest, activity))
            }
            else -> {
                // An unknown payment type finishes at once with a PAY_TYPE_ERROR result.
                val payResult = PayResult(2000, PayResult.Details(100001, "PAY_TYPE_ERROR"))
                finishPayment(payResult)
            }
        }
    }

    /**
     * Shares its lock with the synchronized block in pay, so a request cannot be replaced while it
     * is being finished.
     */
    @Synchronized
    internal fun finishPayment(result: PayResult) {
        // If the activity has been collected, the callback is skipped, but the request is still
        // cleared below.
        currentRequest?.run {
            val ctx = activity.get()
            ctx?.runOnUiThread { onResult?.invoke(result) }
        }
        currentRequest = null // 释放context和回调
    }

    private fun consumePurchasesBlock(): suspend CoroutineScope.() -> Unit = { consumePurchasesJob(this) }

    private fun notifyResultBlock(): suspend CoroutineScope.() -> Unit = { onResultJob() }

    private fun payWebBlock(orderRequest: OrderRequest, activity: Activity): suspend CoroutineScope.() -> Unit =
        { launchPaymentActivity(this, orderRequest, activity) }

    private fun payGoogleBlock(payer: GooglePayer, orderRequest: OrderRequest, activity: Activity): suspend CoroutineScope.() -> Unit =
        { payJob(this, payer, orderRequest, activity) }
}
