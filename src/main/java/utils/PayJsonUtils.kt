package utils

import com.melvitix.tools.bean.GooglePayItem
import com.synovo.pay.bean.OrderRequest
import com.synovo.pay.bean.Payment
import com.synovo.pay.bean.Product
import com.synovo.pay.bean.User
import session.UserSession

/**
 * Turns the order the server created (order/pay) into the pay SDK's request: the server's order
 * number is the client order id, a web payer's checkout page (else the cashier's detail) goes with
 * the payment type, and a renewal is bought on Google as a subscription, anything else as a
 * one-time product.
 */
object PayJsonUtils {
    fun toOrderRequest(item: GooglePayItem): OrderRequest = OrderRequest(
        item.orderSn,
        Payment(item.payType, item.payMaxUrl ?: item.detail),
        Product(item.productId, item.money, item.productType.toString(), item.currency, if (item.isRenewal == 1) "subs" else "inapp"),
        User(UserSession.userId)
    )
}
