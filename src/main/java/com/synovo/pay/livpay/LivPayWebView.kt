package com.synovo.pay.livpay

import android.content.Context
import android.webkit.WebView

/**
 * The WebView that shows the LivPay checkout page.
 */
class LivPayWebView(context: Context) : WebView(context)
