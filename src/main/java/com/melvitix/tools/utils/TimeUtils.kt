/*
 * Time helpers in the device's time zone: today's test for a timestamp, the current date as text,
 * a duration as clock text, the seconds since the year began and a double-tap guard.
 */
package com.melvitix.tools.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    /**
     * Shortest gap, in milliseconds, between two clicks that isFastClick lets through.
     */
    private const val MIN_CLICK_DELAY_TIME = 500L

    private var lastClickTime = 0L

    /**
     * 是否可以点击
     * True when at least MIN_CLICK_DELAY_TIME has passed since the last click that was let
     * through; only those clicks restart the wait.
     */
    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now
            return true
        }
        return false
    }

    /**
     * 是否是今天
     * True when the timestamp (milliseconds) falls on today's date; 0 gives false.
     */
    fun isSameDay(timeMillis: Long): Boolean {
        val now = Calendar.getInstance()
        val other = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * 当前时间
     * @param pattern a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss"
     */
    fun getCurrentDate(pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date())
    }

    /**
     * 时长转文字
     * Milliseconds as "mm:ss", or "h:mm:ss" from one hour up: 90000 gives "01:30". Negative
     * durations count as 0.
     */
    fun durationToString(millis: Int): String {
        val totalSeconds = millis.coerceAtLeast(0) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * Whole seconds since 1 January 00:00 of this year, which stays below 31,622,400 and so fits
     * an Int; two calls in the same second give the same value.
     */
    fun getSecondsSinceYearStart(): Int {
        val now = Calendar.getInstance()
        val yearStart = Calendar.getInstance().apply {
            clear()
            set(Calendar.YEAR, now.get(Calendar.YEAR))
        }
        return ((now.timeInMillis - yearStart.timeInMillis) / 1000).toInt()
    }
}
