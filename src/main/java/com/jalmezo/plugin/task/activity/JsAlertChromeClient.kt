/*
 * Handles JavaScript alerts from a WebView based on the mode. Modes 0 and 1 get the default
 * handling. Any other mode confirms the alert at once and returns true, so no alert dialog
 * appears.
 */
package com.jalmezo.plugin.task.activity

import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView

class JsAlertChromeClient(private val mode: Int): WebChromeClient() {

    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        return when(mode){
            0,1->super.onJsAlert(view, url,message, result)
            else->{
                result!!.confirm()
                true
            }
        }
    }
}
