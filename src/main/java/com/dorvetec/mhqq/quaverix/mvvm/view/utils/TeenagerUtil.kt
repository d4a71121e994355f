/*
 * Keeps teenager-mode state in SharedPreferences through three properties whose getters always
 * read storage, so their backing fields are written but never read.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.TimeUtils

object TeenagerUtil {

    var isShowed: Boolean = false
        get() {
            // True only when the stored timestamp falls on today; the setter stores the current
            // time whatever value is assigned, so even assigning false makes this read true until
            // the day changes.
            return TimeUtils.isSameDay(
                SharedPreferencesUtils.getLong(
                    "teenagerTime"
                )
            )
        }
        set(value) {
            SharedPreferencesUtils.put("teenagerTime", System.currentTimeMillis())
            field = value
        }

    var teenagerStatus: Boolean = false
        get() {
            return SharedPreferencesUtils.getBoolean(
                "teenagerStatus"
            )
        }
        set(value) {
            SharedPreferencesUtils.put("teenagerStatus", value)
            field = value
        }

    var teenagerPassword: String? = null
        get() {
            return SharedPreferencesUtils.getString("teenagerPassword")
        }
        set(password) {
            SharedPreferencesUtils.put("teenagerPassword", password)
            field = password
        }

    /**
     * Stores null under the password key directly, without going through the property setter.
     */
    fun clearPassword() {
        SharedPreferencesUtils.put("teenagerPassword", null)
    }
}
