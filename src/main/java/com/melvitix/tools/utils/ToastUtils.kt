/*
 * Keeps the application context given to init(), which must run before the first toast. show()
 * does nothing for null or empty text, and both top-level toast helpers forward to it.
 */
package com.melvitix.tools.utils

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * Shows system toasts with the application context given at start.
 */
@SuppressLint("StaticFieldLeak")
object ToastUtils {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun show(msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(context, msg, duration).show()
    }
}

fun toast(msg: CharSequence?, duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(msg, duration)

@JvmName("toastThis")
fun CharSequence?.toast(duration: Int = Toast.LENGTH_SHORT) = ToastUtils.show(this, duration)
