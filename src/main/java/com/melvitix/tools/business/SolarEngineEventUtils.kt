/*
 * Reports orders, purchases, deep-link logins and custom events to the SolarEngine SDK, logging
 * each payload before it is sent. Order and purchase amounts are parsed from USPrice, tagged USD,
 * and fall back to 0.0 when the value is missing or not numeric. track lowercases the event name
 * and every property key and value before sending.
 */
package com.melvitix.tools.business

import com.reyun.solar.engine.SolarEngineManager
import com.reyun.solar.engine.infos.SELoginEventModel
import com.reyun.solar.engine.infos.SEOrderEventModel
import com.reyun.solar.engine.infos.SEPurchaseEventModel
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.utils.log
import org.json.JSONObject
import java.util.Locale

object SolarEngineEventUtils {
    private const val DEFERRED_DEEP_LINK_KEY = "deferred_deep_link"
    private const val LOGIN_STATUS_SUCCESS = "success"

    /**
     * Fetched on first use and reused by every method except onDeepLinkLogin, which asks the
     * manager directly.
     */
    private val instance by lazy { SolarEngineManager.getInstance() }

    private fun appPur(map: Map<String, String>) {
        val price = map["USPrice"]?.toDoubleOrNull() ?: 0.0
        val channel = map["payType"].toString()
        // Filled from the comicId entry, not orderSn, and sent only as the comicId property; a
        // missing key yields the text "null".
        val orderId = map["comicId"].toString()

        val properties = JSONObject()
        properties.put("comicId", orderId)

        val eventModel = SEPurchaseEventModel(
            "", price,
            "USD",
            channel,
            "",
            "",
            0,
            1,
            "",
            properties
        )
        """
            SolarEngineEventUtils appPaySuccess= ${eventModel.asJson()}
        """.trimIndent().log()

        instance.trackPurchase(eventModel)
    }

    fun onDeepLinkLogin(loginType: String, value: String) {
        val properties = JSONObject().apply {
            put(DEFERRED_DEEP_LINK_KEY, value)
        }
        """
            SolarEngine event login: loginType=$loginType, value=$value
        """.trimIndent().log()
        val eventModel = SELoginEventModel(loginType, LOGIN_STATUS_SUCCESS, properties)
        SolarEngineManager.getInstance().trackAppLogin(eventModel)
    }

    fun order(order: GooglePayItem) {
        """
            SolarEngineEventUtils order ${order.asJson()}
        """.trimIndent().log()
        // The channel is fixed to "GooglePay" here, while the purchase event takes its channel
        // from the map's payType.
        val eventModel = SEOrderEventModel(
            order.orderSn,
            order.USPrice.toDoubleOrNull() ?: 0.0,
            "USD",
            "GooglePay",
            null, null
        )

        instance.trackOrder(eventModel)

    }

    fun paySuccess(map: Map<String, String>) {
        appPur(map)
    }

    fun track(name: String, map: Map<String, String>) {
        val properties = JSONObject().apply {
            for ((key, value) in map) {
                // For example {"Page": "Home"} becomes {"page": "home"}; keys that match after
                // lowercasing overwrite each other, the later one in iteration order winning.
                put(key.lowercase(Locale.ROOT), value.lowercase(Locale.ROOT))
            }
        }
        """
            SolarEngineEventUtils = name = ${name.lowercase(Locale.ROOT)} data =${properties.asJson()}
        """.trimIndent().log()
        instance.track(name.lowercase(Locale.ROOT), properties)
    }
}
