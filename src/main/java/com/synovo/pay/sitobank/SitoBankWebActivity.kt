/*
 * Shows a payment page in a full-screen WebView and closes with a result when the page navigates
 * to known return links. onCreate reads the title and URL from the intent extras, styles the
 * window, registers the result launcher, installs a client that checks each navigation, attaches
 * the script bridge and loads the page. A URL match or the payConfig callback ends in
 * startCallback, whose finish also calls SynoVoPay.onResult.
 */
package com.synovo.pay.sitobank

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import base.XAppCompatActivity
import com.synovo.pay.SynoVoPay
import com.synovo.pay.R
import sitobankbridge.SitoBankJsInterface

class SitoBankWebActivity : XAppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0
    }

    private val title: String? by lazy {
        intent.extras?.getString("title")
    }

    private val url: String? by lazy {
        intent.extras?.getString("url")
    }

    private val webView by lazy { SitoBankWebView(this) }

    /**
     * The code returned by the launched activity is passed unchanged to startCallback.
     */
    internal val payConfig by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            startCallback(result.resultCode)
        }
    }

    override fun finish() {
        super.finish()
        SynoVoPay.onResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.com_suiwan_pay_activity_web)

        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.let {
                    it.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    setAttributes(it)
                }
            }

            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        findViewById<ImageView>(R.id.iv).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<FrameLayout>(R.id.fl).addView(webView)

        // The launcher is touched here rather than on first use because AndroidX rejects
        // registration after the activity has started.
        webView.settings.javaScriptEnabled = true
        // Creates the result launcher before the page is loaded
        payConfig

        webView.run {
            val mWebViewClient = object : WebViewClient() {

                @RequiresApi(Build.VERSION_CODES.KITKAT)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // Links are checked before they load. One site prefix closes with DEFAULT_CODE
                    // (0), and the order check page over http or https closes with 200. In both
                    // cases true keeps the WebView from loading the link. A request without a URL,
                    // or any other link, gets the default handling.
                    request.url?.let {
                        if (it.toString().startsWith("http://www.paysito.com")) {
                            startCallback(DEFAULT_CODE)
                            return true
                        } else if (it.toString().startsWith("https://checkout.in8pay.com/order/check")
                            || it.toString().startsWith("http://checkout.in8pay.com/order/check")
                        ) {
                            startCallback(200)
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }
            }
            webViewClient = mWebViewClient

            // Page scripts reach the bridge as window.android, and it is added before loadUrl so
            // the first page can use it.
            webView.addJavascriptInterface(SitoBankJsInterface(this@SitoBankWebActivity), "android")
            loadUrl(this@SitoBankWebActivity.url)
            // The logged URL is null when the intent had no "url" extra.
            Log.d("DemoCheckout", "SitoBankWebActivity url ${this@SitoBankWebActivity.url}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    /**
     * The Intent carries no extras, only the result code.
     */
    private fun startCallback(code: Int) {
        Intent().run {
            setResult(code, this)
        }
        finish()
    }
}
