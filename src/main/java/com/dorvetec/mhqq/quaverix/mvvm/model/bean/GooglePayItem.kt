package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/**
 * @param productId:商品id
 * @param money:充值金额
 * @param orderSn:订单号
 */
data class GooglePayItem(
    var productId: String,
    var money: String,
    var orderSn: String
)
