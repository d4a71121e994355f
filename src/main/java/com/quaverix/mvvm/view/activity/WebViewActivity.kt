/*
 * Shows a web page in an embedded WebView, taking its address, title and optional request headers
 * from the launching intent's extras. Addresses that do not start with http are handed to another
 * app through launchExternalUri, and the activity then closes. init reads the extras, sets up the
 * WebView and only then loads the page. The lifecycle overrides pass pause and resume on to the
 * WebView and destroy it when the activity ends.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.iab.omid.library.tradplus.publisher.c_2
import com.jalmezo.plugin.task.activity.JsAlertChromeClient
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.databinding.ActivityWebViewBinding
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.WebAppInterface

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * Filled in by init from the extras; headers stays null when none were passed.
     */
    var url: String = ""
    var title: String? = null
    var headers: HashMap<String, String>? = null

    override val inflate: (LayoutInflater) -> ActivityWebViewBinding = ActivityWebViewBinding::inflate


    override fun init() {
        //顶部状态栏距离顶部
        ViewUtils.paddingTopByStatusBar(binding.fl)
        //状态栏亮色模式，设置状态栏黑色文字、图标
        StatusBarUtils.run { setStatusBarLight(true) }
        val intent = intent
        val bundle = intent.extras
        // Without extras nothing is loaded, and the screen stays blank with no title.
        if (bundle != null) {
            // The "base" extra takes priority over "title".
            title = bundle.getString("base") ?: bundle.getString("title")
            // A missing url extra becomes the text "null". That text fails the http check below,
            // so it goes to launchExternalUri and the activity finishes.
            url = bundle.getString("url").toString()
            if (this.url == "https://at.umtrack.com/Svaiai") {
                this.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
            headers = bundle.getSerializable("headers") as HashMap<String, String>?
            binding.tvTitle.text = title

            // 打开WebView的DomStorage
            binding.wv.settings.domStorageEnabled = true
            // 让WebView支持JavaScript
            binding.wv.settings.javaScriptEnabled = true
            // 添加JavaScript接口
            binding.wv.addJavascriptInterface(WebAppInterface(), "android")
            binding.wv.webViewClient = c_2(this, 2)
            binding.wv.webChromeClient = JsAlertChromeClient(1)
            if (!this.url.startsWith("http", false) &&
                !this.url.startsWith("https", false)
            ) {
                launchExternalUri(this.url)
                // The activity closes whether or not another app took the address.
                finish()
                return
            }
            if (headers == null) {
                binding.wv.loadUrl(url)
            } else {
                // headers is a mutable property, so Kotlin cannot smart-cast it after the null
                // check and needs the !!.
                binding.wv.loadUrl(url, headers!!)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from its parent before it is destroyed.
        binding.ll.removeView(binding.wv)
        binding.wv.destroy()
    }

    override fun onPause() {
        super.onPause()
        binding.wv.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.wv.onResume()
    }

    /**
     * Clicks are handled by the listeners set in setListeners instead.
     */
    override fun onClick(v: View) = Unit


    override fun setListeners() {
        binding.ivBackOff.setOnClickListener(FinishClickListener(this, 5))
    }

    /**
     * Returns true only when some activity matches the parsed intent and is started. Empty text,
     * http addresses, parse errors and having no matching activity all return false.
     */
    fun launchExternalUri(uriString: String?): Boolean {
        if (!TextUtils.isEmpty(uriString)) {
            try {
                if (uriString != null &&
                    uriString.startsWith("http", false) ||
                    uriString != null &&
                    uriString.startsWith("https", false)
                ) {
                    return false
                }
                val intent =
                    Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        // Clearing the component and adding the BROWSABLE category means only
                        // activities that accept browsable links can receive the intent.
                        component = null
                        // A selector could otherwise redirect the intent to a non-browsable target
                        selector = null
                    }
                val consumed =
                    packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                // The intent is started only when at least one activity can handle it.
                if (consumed.size > 0) {
                    startActivity(intent)
                    return true
                }
            } catch (_: Exception) {
            }
        }
        return false
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


}
