/*
 * Holds a debug flag, a tag and getLineIndicator, which formats stack-trace entry 3 as
 * "(File.kt:42).method".
 */
package com.melvitix.tools.utils

import com.melvitix.tools.Const

object LogUtils {
    var isDebug: Boolean = Const.isDebug
    var TAG: String = "LogUtils"

    fun getLineIndicator(): String {
        return Exception().stackTrace[3]?.let {
            "(${it.fileName}:${it.lineNumber}).${it.methodName}"
        } ?: ""
    }
}
