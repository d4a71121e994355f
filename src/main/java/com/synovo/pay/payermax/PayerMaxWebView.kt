package com.synovo.pay.payermax

import android.content.Context
import android.webkit.WebView

/**
 * The WebView that shows the PayerMax checkout page.
 */
class PayerMaxWebView(context: Context) : WebView(context)
