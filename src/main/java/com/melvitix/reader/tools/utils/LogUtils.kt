/*
 * Builds a "(file:line).method" string from a fixed depth of the current stack trace, for
 * appending to log tags.
 */
package com.melvitix.reader.tools.utils

object LogUtils {
    var TAG = "LogUtils"

    fun getLineIndicator(): String {
        val ste = Exception().stackTrace[3] ?: return ""
        val sb = StringBuilder()
        sb.append("(")
        sb.append(ste.fileName)
        sb.append(":")
        sb.append(ste.lineNumber)
        sb.append(").")
        sb.append(ste.methodName)
        return sb.toString()
    }
}
