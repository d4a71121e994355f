package com.synovo.pay.bean

/**
 * 收银台信息
 */
data class Cashier(
    /**
     * 支付类型
     */
    var payType: String? = null,
    /**
     * 名称
     */
    var name: String? = null,

    /**
     * 收银台的详细信息
     */
    var details: Cashier? = null
)
