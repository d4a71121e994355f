/*
 * Debug-logs under the given tag, or LogUtils.TAG, joined to LogUtils' stack-frame indicator.
 */
@file:JvmName("LogUtilsKt")

package com.melvitix.reader.tools.utils

import android.util.Log

fun log(tag: String?, msg: String?) = Log.d("${tag}.${LogUtils.getLineIndicator()}", msg.toString())

fun log(msg: String?) = log(LogUtils.TAG, msg)
