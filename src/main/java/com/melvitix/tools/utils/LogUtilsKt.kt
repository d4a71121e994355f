@file:JvmName("LogUtilsKt")

package com.melvitix.tools.utils

import android.util.Log

/**
 * Logs only in debug; the tag reads like "LogUtils.(Main.kt:42).onCreate".
 */
fun log(tag: String?, msg: String?) {
    if (LogUtils.isDebug) Log.d("${tag}.${LogUtils.getLineIndicator()}", msg.toString())
}

fun log(msg: String?) = log(LogUtils.TAG, msg)

@JvmName("logThis")
fun String?.log() = log(LogUtils.TAG, this)
