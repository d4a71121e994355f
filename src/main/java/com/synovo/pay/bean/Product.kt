package com.synovo.pay.bean

/**
 *
 * @property id 商品id
 * @property price 商品价格
 * @property type 商品类型，自定义，用于区分商品类型
 * @property currency 货币
 */
data class Product(
    var id: String,
    var price: String,
    var type: String? = null,
    var currency: String? = null,
    /**
     * Google Play 的商品类型
     */
    var googleProductType: String? = null
)
