package com.synovo.pay.sitobank

import android.content.Context
import android.webkit.WebView

/**
 * The WebView that shows the SitoBank checkout page.
 */
class SitoBankWebView(context: Context) : WebView(context)
