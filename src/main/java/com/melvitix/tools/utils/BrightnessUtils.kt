package com.melvitix.tools.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings

/**
 * 屏幕亮度
 * Brightness values run from 0 to 255, as in the system setting. Only the given activity's window
 * changes; the system setting is read but never written, so no permission is needed.
 */
object BrightnessUtils {
    /**
     * 系统亮度
     * The system brightness setting, or 255 when the setting cannot be read.
     */
    fun getScreenBrightness(context: Context): Int {
        return try {
            Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (e: Settings.SettingNotFoundException) {
            255
        }
    }

    /**
     * 设置当前窗口亮度
     * Values outside 1..255 are clamped, so 0 dims to the lowest level instead of blacking out.
     */
    fun setScreenBrightness(activity: Activity, brightness: Int) {
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness.coerceIn(1, 255) / 255f
        // The attributes must be set back on the window for the change to apply.
        window.attributes = lp
    }
}
