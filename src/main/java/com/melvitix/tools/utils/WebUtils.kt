package com.melvitix.tools.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

/**
 * WebView data may be used by one process only: other processes of the app get their own
 * directory, named after the process.
 */
object WebUtils {
    fun setDataDirectorySuffix(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val process = Application.getProcessName()
            if (process != context.packageName) WebView.setDataDirectorySuffix(process)
        }
    }
}
