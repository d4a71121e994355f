/*
 * Shows a web page in a WebView, or hands a non-web link to another app. init reads the title, url
 * and optional headers from the extras, turns on DOM storage and JavaScript, and sends every
 * in-page navigation through openExternalScheme. A url starting with http is loaded, with headers
 * when they are given; any other url goes to openExternalScheme, and the activity then finishes.
 * onPause, onResume and onDestroy pass the lifecycle on to the WebView.
 */
package com.jalmezo.plugin.task.activity

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.databinding.ActivityWebViewBinding

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {
    private var title: String? = null
    private var headers: HashMap<String, String>? = null


    private var url = ""
    override val inflate: (LayoutInflater) -> ActivityWebViewBinding =
        ActivityWebViewBinding::inflate

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.fl)
        StatusBarUtils.run { setStatusBarLight(true) }
        val extras = intent.extras

        extras?.let {
            // The base extra takes priority over title when both are present.
            title = it.getString("base") ?: it.getString("title")
            url = it.getString("url").toString()
            // Only this exact url clears FLAG_SECURE, which allows screenshots and screen
            // recording of this window. Every other url leaves the window flags unchanged.
            if (url == "https://at.umtrack.com/Svaiai") {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            // headers is set only when the extra exists; otherwise it stays null and the plain
            // loadUrl call is used.
            it.getSerializable("headers")?.let { pair ->
                headers = pair as HashMap<String, String>
            }
            binding.tvTitle.text = title
            with(binding.wv) {
                settings.apply {
                    domStorageEnabled = true
                    javaScriptEnabled = true
                }
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView?,
                        url: String?
                    ): Boolean {
                        // Returning true tells the WebView the navigation was handled. An http(s)
                        // link returns false, so the WebView loads it itself. A non-web link
                        // returns true only when an app was started for it.
                        return openExternalScheme(url)
                    }
                }
                webChromeClient = JsAlertChromeClient(0)
            }
            // A non-web url never reaches the WebView, and the activity closes whether or not an
            // app was started.
            if (!url.startsWith("http") && !url.startsWith("https")) {
                openExternalScheme(url)
                finish()
            } else {
                if (headers == null) {
                    binding.wv.loadUrl(url)
                } else {
                    binding.wv.loadUrl(url, headers!!)
                }
            }

        }
    }

    override fun setListeners() {
        binding.ivBackOff.setOnClickListener {
            finish()
        }
    }

    /**
     * Opens a link that is not http(s), such as an intent: URI, in a matching app.
     * Returns whether an activity was started.
     */
    fun openExternalScheme(url: String?): Boolean {

        var startSuccess = false
        // A null or empty url returns false without any attempt.
        if (!TextUtils.isEmpty(url)) {
            try {
                val intent: Intent
                if (url!!.startsWith("http") || url.startsWith("https")) {
                    // http(s) links are not opened externally
                } else {
                    // A malformed link makes parseUri throw, and the catch below turns that into
                    // false.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector means the target is chosen by intent
                    // resolution alone, not named directly by the link.
                    intent.component = null
                    intent.selector = null
                    val res = packageManager.queryIntentActivities(intent, 0x10000)
                    // When no activity matches, nothing is started and the result stays false.
                    if (res.size > 0) {
                        startActivity(intent)
                        startSuccess = true
                    }
                }
            } catch (e: java.lang.Exception) {
            }
        }

        return startSuccess
    }

    override fun onClick(v: View) {
    }

    override fun onPause() {
        super.onPause()

        // The WebView is paused along with the activity, and onResume below resumes it.
        binding.wv.onPause()

    }
    override fun onResume() {
        super.onResume()
        binding.wv.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is removed from its parent first, so it is no longer attached when destroy
        // runs.
        binding.ll.removeView(binding.wv)
        binding.wv.destroy()
    }

}
