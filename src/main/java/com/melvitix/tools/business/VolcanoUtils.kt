/*
 * Routes app analytics events. Each named method packs its arguments into a map and sends it to
 * AppLog under a fixed event name. Every event except pay_success is also copied to SolarEngine's
 * custom track. Payment success goes to AppLog and, when Const.AFChannelSwitch equals 1, to
 * AppsFlyer. Order creation skips AppLog and goes only to SolarEngine and AppsFlyer. The
 * two-argument helpers return the single-entry map they sent.
 */
package com.melvitix.tools.business

import com.bytedance.applog.AppLog
import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.utils.log
import org.json.JSONObject

object VolcanoUtils {
    private fun uploadLogToVolcano(eventName: String, map: Map<String, String>) {
        val args = JSONObject()
        for (entry: Map.Entry<String, String> in map.entries) {
            args.put(entry.key, entry.value)
        }
        "VolcanoUtils = ${args.asJson()}".log()
        AppLog.onEventV3(eventName, args)
        // The same map reaches SolarEngine in lowercase form; pay_success alone is kept off it
        // here.
        if (eventName != "pay_success") {
            SolarEngineEventUtils.track(eventName, map)
        }
    }

    fun createOrder(order: GooglePayItem) {
        SolarEngineEventUtils.order(order)
        AFEventUtils.order(order)
    }

    fun login(map: Map<String, String>) {
        uploadLogToVolcano("login", map)
    }

    fun pageClick(map: Map<String, String>) {
        uploadLogToVolcano("page_click", map)
    }

    fun pageShow(map: Map<String, String>) {
        uploadLogToVolcano("page_show", map)
    }

    fun paySuccess(map: Map<String, String>) {
        uploadLogToVolcano("pay_success", map)
        // Any value other than 1 leaves the purchase in AppLog only.
        if (Const.AFChannelSwitch == 1) {
            AFEventUtils.paySuccess(map)
        }
    }

    fun readPageClick(map: Map<String, String>) {
        uploadLogToVolcano("read_page_click", map)
    }

    fun readPageShow(map: Map<String, String>) {
        uploadLogToVolcano("read_page_show", map)
    }

    /**
     * Unlike the map overload, this sends login_success, not login, and returns the map so the
     * caller can reuse it.
     */
    fun login(string: String, value: String): Map<String, String> {
        val map = mapOf(string to value)
        uploadLogToVolcano("login_success", map)
        return map
    }

    fun logout(string: String, value: String): Map<String, String> {
        val map = mapOf(string to value)
        uploadLogToVolcano("logout_success", map)
        return map
    }

    fun pageClick(string: String, value: String): Map<String, String> {
        val map = mapOf(string to value)
        uploadLogToVolcano("page_click", map)
        return map
    }

    fun pageShow(string: String, value: String): Map<String, String> {
        val map = mapOf(string to value)
        uploadLogToVolcano("page_show", map)
        return map
    }

    fun readPageClick(string: String, value: String): Map<String, String> {
        val map = mapOf(string to value)
        uploadLogToVolcano("read_page_click", map)
        return map
    }

    /**
     * Sent as taskList to AppLog, but SolarEngine receives the name as tasklist.
     */
    fun taskClick(string: String, value: String): Map<String, String> {
        val map = mapOf(string to value)
        uploadLogToVolcano("taskList", map)
        return map
    }
}
