/*
 * Routes WebView callbacks for several host screens, choosing the behaviour by the mode number a
 * and casting b to the matching activity type. Only the URL-override callback and the
 * renderer-crash callback differ between modes; the page, error and SSL callbacks use the
 * WebViewClient defaults in every mode. In the payment modes, app-specific URLs are turned into
 * intents and launched through the host activity rather than loaded in the page. Returning true
 * from the URL override tells the WebView to stop loading, and returning false lets it load the
 * page itself.
 */
package com.iab.omid.library.tradplus.publisher

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.util.Log
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.synovo.pay.livpay.LivPayWebActivity
import com.synovo.pay.payermax.PayerMaxWebActivity
import com.synovo.pay.sitobank.SitoBankWebActivity
import com.jalmezo.plugin.task.activity.WebViewActivity
import com.quaverix.mvvm.view.activity.WebViewActivity as GbjdWebViewActivity

/**
 * The value of a picks both the type that b is cast to and the behaviour of each callback. Modes 0
 * to 5 are handled, and any other value falls back to WebViewClient defaults. Mode 0's bridge reset
 * and mode 6 (Facebook's WebDialog) worked on those libraries' private state under hidden names and
 * nothing here constructs them, so they are left out.
 */
class c_2(@JvmField val b: Any, @JvmField val a: Int) : WebViewClient() {
    /**
     * In mode 0 a crashed or killed renderer is logged and its WebView destroyed; other modes keep
     * the default handling.
     */
    override fun onRenderProcessGone(
        view: WebView,
        detail: RenderProcessGoneDetail,
    ): Boolean {
        if (a != 0) {
            return super.onRenderProcessGone(view, detail)
        }
        Log.w("NativeBridge", "WebView renderer gone: ${detail}for WebView: $view")
        // A WebView whose renderer is gone can no longer be used, so it is destroyed here.
        view.destroy()
        // Returning true reports the crash as handled, so the app process is not taken down with
        // the renderer.
        return true
    }

    override fun onPageStarted(
        view: WebView,
        url: String?,
        favicon: Bitmap?,
    ) {
        // Both branches call the default, so page-start handling is the same in every mode.
        when (a) {
            0 -> super.onPageStarted(view, url, favicon)
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(
        view: WebView,
        url: String,
    ) {
        when (a) {
            0 -> super.onPageFinished(view, url)
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        when (a) {
            0 -> super.onReceivedError(view, errorCode, description, failingUrl)
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?,
    ) {
        when (a) {
            0 -> super.onReceivedSslError(view, handler, error)
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    /**
     * The result decides whether the WebView loads the URL itself (false, or the default) or
     * leaves it to the host activity (true).
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean {
        when (a) {
            1 -> {
                // A URL such as "mailto:x" is handed to the host activity and the WebView loads
                // nothing, while web pages load in place.
                if (!url!!.startsWith("http") && !url.startsWith("https")) {
                    (b as WebViewActivity).openExternalScheme(url)
                    return true
                }
                return false
            }
            2 -> {
                if (!url!!.startsWith("http") && !url.startsWith("https")) {
                    (b as GbjdWebViewActivity).launchExternalUri(url)
                    return true
                }
                return false
            }
            3 -> {
                // A null URL gets the default handling.
                url ?: return super.shouldOverrideUrlLoading(view, null as String?)
                val mainThis: LivPayWebActivity = b as LivPayWebActivity
                var packageName: String? = null
                if (url.startsWith("phonepe://")) {
                    packageName = "phonepe"
                } else if (url.startsWith("paytmmp://")) {
                    packageName = "paytmmp"
                } else if (url.startsWith("gpay://")) {
                    packageName = "gpay"
                } else if (url.startsWith("com.amazon.mobile.shopping://")) {
                    packageName = "com.amazon.mobile.shopping"
                } else if (url.startsWith("mobikwik://")) {
                    packageName = "mobikwik"
                } else if (url.startsWith("freecharge://")) {
                    packageName = "freecharge"
                } else if (url.startsWith("upi://")) {
                    packageName = "upi"
                }
                // Any other URL, web pages included, gets the default handling.
                packageName ?: return super.shouldOverrideUrlLoading(view, url)
                try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    // The chooser lets the user pick which installed app opens the URL before the
                    // activity's payConfig launches it.
                    val chooserIntent = Intent.createChooser(intent, "pay with $packageName")
                    mainThis.payConfig.launch(chooserIntent)
                    return true // 如果没异常就赶紧返回 告诉WebView 这里不需要加载了
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.d(packageName, "应用未安装")
                }
                // Even when launching fails the WebView is told not to load, so a payment-app URL
                // never reaches the page.
                return true // 不跳转 那就告诉WebView 这里不需要加载了
            }
            4 -> {
                val mainThis: PayerMaxWebActivity = b as PayerMaxWebActivity
                if (!TextUtils.isEmpty(url)) {
                    val uri: Uri? = Uri.parse(url)
                    if (uri != null) {
                        // An "intent:" URL is parsed into an Intent so it can be started as an app
                        // launch.
                        if ("intent" == uri.scheme) {
                            try {
                                val intent: Intent? = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
                                if (intent != null) {
                                    // The browsable category plus the cleared component and
                                    // selector limit the intent to activities that accept browser
                                    // links, so the page cannot target a named component.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    intent.component = null
                                    intent.selector = null
                                    val packageManager: PackageManager = mainThis.packageManager
                                    // The intent is started only if some activity resolves it;
                                    // otherwise the code falls back to the URL in the intent's
                                    // extras.
                                    if (packageManager.resolveActivity(
                                            intent,
                                            PackageManager.MATCH_DEFAULT_ONLY,
                                        ) != null
                                    ) {
                                        mainThis.startActivity(intent)
                                        return true
                                    }
                                    // 获取fallbackUrl，如果获取不到，证明该应用没有安装，而且intent也没有指定fallbackUrl
                                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                                    if (fallbackUrl != null && !TextUtils.isEmpty(fallbackUrl)) {
                                        // A store link goes through the activity's openUrl helper
                                        // instead of the WebView.
                                        if (fallbackUrl.startsWith("market://")) {
                                            PayerMaxWebActivity.openUrl(mainThis, fallbackUrl)
                                            return true
                                        }
                                        // Other fallbacks load in the WebView only if their scheme
                                        // is http or https, and any other scheme is dropped;
                                        // either way the override returns true.
                                        val fallbackScheme = Uri.parse(fallbackUrl).scheme?.lowercase()
                                        if (fallbackScheme == "http" || fallbackScheme == "https") {
                                            view?.loadUrl(fallbackUrl)
                                        }
                                        return true
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        val allowSchemes: List<String> = mainThis.allowedSchemes
                        // A scheme not in the activity's allowedSchemes list is sent to
                        // openInBrowser; for example, with ["https"] allowed, an unresolved
                        // "intent:" URL without a fallback ends up there.
                        if (!allowSchemes.contains(uri.scheme)) {
                            mainThis.openInBrowser(url)
                            return true
                        }
                    }
                }
                // Empty URLs and allowed schemes get the default handling.
                return super.shouldOverrideUrlLoading(view, url)
            }
            5 -> {
                Log.d("SynoVoPay", "SitoBankWebActivity url $url")
                url ?: return super.shouldOverrideUrlLoading(view, null as String?)
                // A non-web URL goes to a chooser, and the WebView is told not to load it whether
                // or not the launch succeeds.
                if (!url.startsWith("http")) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        val chooserIntent = Intent.createChooser(intent, "pay with sitobank")
                        (b as SitoBankWebActivity).payConfig.launch(chooserIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d("SynoVoPay", "SitoBankWebActivity sitobank 应用未安装")
                    }
                } else {
                    return super.shouldOverrideUrlLoading(view, url)
                }
                return true
            }
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
