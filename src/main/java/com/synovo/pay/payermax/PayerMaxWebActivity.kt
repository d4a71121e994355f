/*
 * Shows a payment page in a full-screen WebView that loads only http and https links itself and
 * hands every other link to the system. The handoff runs through openUrl, which pins the
 * com.android.vending package when that package can resolve the link and otherwise falls back to
 * openInBrowser. In this class startCallback is called only from the payConfig callback, so that
 * is the only place a result code is set here.
 */
package com.synovo.pay.payermax

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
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
import payermaxbridge.PayerMaxJsInterface

class PayerMaxWebActivity : XAppCompatActivity() {

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * The packageName parameter holds the whole link, parsed as a URI. For example, a link
         * that several apps resolve, one of them com.android.vending, is pinned to that package,
         * while a link it cannot resolve stays open to any handler. Any exception, such as no
         * matching activity, is printed, and the same string is retried through openInBrowser,
         * whose failures are printed too.
         */
        internal fun openUrl(activity: PayerMaxWebActivity, packageName: String) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(packageName))
                val resInfo = activity.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_DEFAULT_ONLY
                )
                // MATCH_DEFAULT_ONLY keeps only activities that a plain startActivity of this
                // implicit intent could pick.
                if (resInfo.isNotEmpty()) {
                    for (info in resInfo) {
                        if (info.activityInfo.packageName == "com.android.vending") {
                            intent.setPackage("com.android.vending")
                            break
                        }
                    }
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                try {
                    activity.openInBrowser(packageName)
                } catch (ex1: Exception) {
                    ex1.printStackTrace()
                }
            }
        }
    }

    private val title: String? by lazy {
        intent.extras?.getString("title")
    }

    private val url: String? by lazy {
        intent.extras?.getString("url")
    }

    private val webView by lazy { PayerMaxWebView(this) }

    /**
     * Touched in onCreate so that it is registered before the activity starts.
     */
    private val payConfig by lazy {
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

        webView.run {
            // Text zoom is fixed at 100 percent, and the page's viewport meta tag is honored.
            settings.run {
                javaScriptEnabled = true
                domStorageEnabled = true//设置适应Html5的一些方法
                textZoom = 100
                useWideViewPort = true
            }
        }

        // Creates the result launcher before the page is loaded
        payConfig

        webView.run {
            val mWebViewClient = object : WebViewClient() {

                @RequiresApi(Build.VERSION_CODES.KITKAT)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // For example, an https link returns false, and the WebView loads it. A link
                    // with another scheme, or with none (since contains(null) is false), goes to
                    // openUrl, and true keeps it out of the WebView. If the check throws, false is
                    // returned.
                    val parsedUri = request.url
                    val scheme = parsedUri.scheme
                    try {
                        val isAllowed = allowedSchemes.contains(scheme)
                        if (!isAllowed) {
                            openUrl(
                                this@PayerMaxWebActivity,
                                request.url.toString()
                            )
                            return true
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }
            }
            webViewClient = mWebViewClient

            webView.addJavascriptInterface(PayerMaxJsInterface(this@PayerMaxWebActivity), "android")
            loadUrl(this@PayerMaxWebActivity.url)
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
     * This is a property initializer, so it is filled at construction, before onCreate runs, even
     * though it is declared below.
     */
    internal val allowedSchemes: ArrayList<String> = arrayListOf("http", "https")

    private fun startCallback(code: Int) {
        Intent().run {
            setResult(code, this)
        }
        finish()
    }

    /**
     * Null or empty links are ignored. Others are opened with a plain view intent in a new task,
     * with no package chosen, and failures are only printed.
     */
    internal fun openInBrowser(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            try {
                val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(viewIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
