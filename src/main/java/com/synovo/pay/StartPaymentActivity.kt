/*
 * Picks the web activity that matches the order's payment type, puts the payment detail in the
 * "url" extra and the title in the "title" extra, and starts it from the given activity.
 */
package com.synovo.pay

import android.app.Activity
import android.content.Intent
import com.synovo.pay.bean.OrderRequest
import com.synovo.pay.livpay.LivPayWebActivity
import com.synovo.pay.payermax.PayerMaxWebActivity
import com.synovo.pay.sitobank.SitoBankWebActivity

internal fun startPaymentActivity(orderRequest: OrderRequest, activity: Activity) {
    val payType = orderRequest.payment.type
    // Matching is exact and case-sensitive, and any other type yields a null intent.
    val intent = when (payType) {
        "PayerMax" -> Intent(activity, PayerMaxWebActivity::class.java)
        "SitoBank" -> Intent(activity, SitoBankWebActivity::class.java)
        "LivPay" -> Intent(activity, LivPayWebActivity::class.java)
        else -> null
    }
    intent?.putExtra("url", orderRequest.payment.detail)
    intent?.putExtra("title", orderRequest.payment.title)
    activity.startActivity(intent)
}
