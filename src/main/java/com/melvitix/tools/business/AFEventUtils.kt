/*
 * Sends checkout and purchase events to AppsFlyer. init must run before either event method,
 * because the lazy context reads the weak reference it sets, and an uninitialized lateinit throws
 * on that read. order and paySuccess each build a parameter map and pass it to updateEvent, which
 * logs it through the AppsFlyer singleton.
 */
package com.melvitix.tools.business

import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.utils.log
import java.lang.ref.WeakReference

object AFEventUtils {

    private lateinit var _context: WeakReference<Context>
    /**
     * Resolved once on first use, so a later init call does not change the context sent to
     * AppsFlyer. It is null for good if the referent was already collected at that point.
     */
    private val context: Context? by lazy {
        _context.get()
    }

    private fun updateEvent(name: String, map: Map<String, Any>) {
        AppsFlyerLib.getInstance().logEvent(context, name, map)
    }

    fun init(context: Context) {
        _context = WeakReference(context)
    }

    fun order(order: GooglePayItem) {
        updateEvent(
            "af_initiated_checkout", mapOf(
                "price" to order.USPrice, "currency" to "USD", "orderId" to order.orderSn, "payType" to order.payType,
                "productId" to order.productId
            )
        )
    }

    fun paySuccess(map: Map<String, String>) {
        var price = 0.0
        if (map.containsKey("USPrice") && map["USPrice"].toString().length > 0) {
            price = map["USPrice"].toString().toDouble()
        }

        // A missing orderSn becomes the text "null" through toString.
        val orderId = map["orderSn"].toString()
        val currency = "USD"
        """
            AppsFlyer onPaySuccess price=$price currency=$currency orderId=$orderId
        """.trimIndent().log()

        val dataMap = mutableMapOf<String, Any>()

        dataMap["af_revenue"] = price
        dataMap["af_currency"] = currency
        dataMap["af_order_id"] = orderId

        updateEvent("af_purchase", dataMap)
    }

}
