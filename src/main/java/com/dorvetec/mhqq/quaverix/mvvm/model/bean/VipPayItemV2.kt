/*
 * Holds VIP payment data: rights, sku and subscription lists, comments, a renewal flag and one
 * single-purchase item.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

data class VipPayItemV2(
    var rights: List<VipRightItem>? = null,
    var skuTitle: String = "",
    var skus: List<PayItem>? = null,
    var skusType: Int = 1, //默认skus->1
    var comments: List<VipComment>? = null,
    var isRenewal: Int = 0,
    //订阅商品
    var subscription: List<PayItem>? = null,
    var singlePurchaseSku: PayItem? = null
)
