/*
 * Reports a purchase for an order to the server and returns an ApiResponse whose data is the
 * PayResult created below. consume builds the JSON body, logs it with the purchase token masked,
 * sends it through HttpUtils.post with requestHeaders, and fills the PayResult's status, details
 * and order ids from the reply. Non-200 codes, bad JSON and exceptions are recorded in the
 * PayResult's details rather than thrown.
 */
package com.synovo.pay.utils

import android.util.Log
import com.android.billingclient.api.Purchase
import com.melvitix.tools.Const
import com.synovo.pay.bean.PayResult
import network.ApiResponse
import org.json.JSONObject

class HttpRequester {

    /**
     * If this is unset when consume runs, the access throws inside the try, and consume returns
     * details with code -1 and the exception text.
     */
    lateinit var requestHeaders: MutableMap<String, String>

    /**
     * 补单
     */
    suspend fun consume(
        clientOrderId: String,
        purchase: Purchase?,
        details: String?,
        comicId: String?
    ): ApiResponse {
        val URL = Const.baseUrl + "notify/google-pay"
        // Code -1 remains when an exception occurs before HttpUtils returns a code.
        val response = ApiResponse(
            -1, PayResult(
                2000
            ), null
        )
        val param = JSONObject().apply {
            put("orderSN", clientOrderId)
            if (purchase != null) {
                val googlePurchase = JSONObject().apply {
                    put("orderId", purchase.orderId)
                    put("packageName", purchase.packageName)
                    put("productId", purchase.products.firstOrNull())
                    put("purchaseTime", purchase.purchaseTime)
                    put("purchaseState", purchase.purchaseState)
                    put("purchaseToken", purchase.purchaseToken)
                    put("obfuscatedAccountId", purchase.accountIdentifiers?.obfuscatedAccountId)
                    put("obfuscatedProfileId", purchase.accountIdentifiers?.obfuscatedProfileId)
                    put("quantity", purchase.quantity)
                    put("acknowledged", purchase.isAcknowledged)
                    put("comicId", comicId)
                }
                put("googlePurchase", googlePurchase)
            }
            if (details != null) {
                put("errorMessage", details)
            }
        }
        val strParam = param.toString()
        // The purchase token is masked in the log
        val logParam = purchase?.purchaseToken?.takeIf { it.isNotEmpty() }
            ?.let { strParam.replace(it, "***") } ?: strParam
        Log.d("DemoCheckout", "url = $URL request params = $logParam")
        try {
            val result: String?
            val apiResponse = HttpUtils.post(strParam, headers = requestHeaders)
            response.code = apiResponse.code
            response.msg = apiResponse.msg
            result = apiResponse.data as String?
            Log.d("DemoCheckout", "HttpRequester_consume response = $result")
            // Here code is the "code" field of the server's JSON, which HttpUtils copies only on
            // HTTP 200. A null data string becomes "", JSONObject rejects it, and the outer catch
            // records -1.
            if (apiResponse.code == 200) {
                val decrypt = result ?: ""
                Log.d("DemoCheckout", "HttpRequester_consume decrypt = $decrypt")
                val jsonObject = JSONObject(decrypt)
                var payStatus: Int? = null
                try {
                    // A missing key makes get throw, and a value that is not an Int makes the cast
                    // yield null, so both cases end as payStatus 2000.
                    payStatus = jsonObject.get("payStatus") as? Int
                } catch (e: Exception) {
                }
                // This local details shadows the parameter of the same name, which is used only
                // for errorMessage above.
                var details: PayResult.Details? = null
                var detailsJSON: JSONObject? = null
                try {
                    detailsJSON = jsonObject.get("details") as? JSONObject
                } catch (e: Exception) {
                }
                if (detailsJSON != null) {
                    var code: Int? = null
                    var msg: String? = null
                    try {
                        code = detailsJSON.get("code") as? Int
                    } catch (e: Exception) {
                    }
                    try {
                        msg = detailsJSON.get("msg") as String?
                    } catch (e: Exception) {
                    }
                    // A missing or non-Int code becomes 0, and msg stays null when it is absent or
                    // not a string.
                    details = PayResult.Details(code ?: 0, msg)
                }
                (response.data as PayResult?)?.apply {
                    this.payStatus = payStatus ?: 2000
                    this.details = details
                    // The order as the caller and the server name it
                    this.clientOrderId = clientOrderId
                    // optString gives an empty string for a missing key, and that is turned into
                    // null.
                    this.serverOrderId = jsonObject.optString("serverOrderId").takeIf { it.isNotEmpty() }
                }
            } else {
                (response.data as PayResult?)?.apply {
                    this.details = PayResult.Details(
                        apiResponse.code, apiResponse.msg
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (response.data as PayResult?)?.apply {
                this.details = PayResult.Details(-1, "$URL ${e.javaClass.name}: ${e.message}")
            }
        }
        return response
    }

}
