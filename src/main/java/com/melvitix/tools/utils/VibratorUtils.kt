/*
 * Keeps the system Vibrator obtained in init() and fires a single vibration of the given length,
 * 30 ms by default.
 */
package com.melvitix.tools.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * Short haptic feedback through the system vibrator.
 */
@SuppressLint("StaticFieldLeak", "MissingPermission")
object VibratorUtils {
    private var vibrator: Vibrator? = null

    fun init(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    @Suppress("DEPRECATION")
    fun vibrate(milliseconds: Long = 30) {
        // Returns quietly when init() was never called, the service could not be cast, or the
        // device has no vibrator.
        val v = vibrator?.takeIf { it.hasVibrator() } ?: return
        // From API 26 up a one-shot VibrationEffect at the default amplitude is used; older
        // devices use the deprecated duration call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(milliseconds)
        }
    }
}
