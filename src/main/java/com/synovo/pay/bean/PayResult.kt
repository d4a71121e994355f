package com.synovo.pay.bean

/**
 * 支付结果
 * @property payStatus 支付状态
 * @property details 详细信息
 * @property payment 付款方式
 * @property clientOrderId 客户端订单号
 * @property serverOrderId 服务端订单号
 */
data class PayResult(
    var payStatus: Int,
    var details: Details? = null,
    var payment: Payment? = null,
    var clientOrderId: String? = null,
    var serverOrderId: String? = null
) {

    /**
     * Unset details default to code 0 and a null msg.
     */
    data class Details(var code: Int = 0, var msg: String? = null)
}
