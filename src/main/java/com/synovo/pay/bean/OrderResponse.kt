/*
 * Carries an order reply's payment, server order ID and optional data holding one URL.
 */
package com.synovo.pay.bean

class OrderResponse(
    var payment: Payment? = null,
    /**
     * 服务器订单号
     */
    var serverOrderId: String? = null,
    /**
     * 自定义数据
     */
    var data: OrderResponseData? = null
) {
    class OrderResponseData(var url: String? = null)
}
