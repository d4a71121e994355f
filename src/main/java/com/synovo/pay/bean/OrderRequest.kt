package com.synovo.pay.bean

/**
 *
 * @property user 用户信息
 * @property extras 开发者需要额外携带的信息
 */
data class OrderRequest(

    /**
     * 客户端订单号
     */
    var clientOrderId: String,

    /**
     * 付款方式
     */
    var payment: Payment,

    /**
     * 商品
     */
    var product: Product,

    /**
     * 用户信息
     */
    var user: User? = null,

    /**
     * 开发者需要额外携带的信息
     */
    var extras: String? = null,
)
