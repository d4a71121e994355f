/*
 * Holds one order's product, payment and price fields; trackers report USPrice as a USD amount.
 */
package com.melvitix.tools.bean

data class GooglePayItem(
    var productId: String,
    var productType: Int,
    var money: String,
    var orderSn: String,
    var payType: String,
    var currency: String,
    var isRenewal: Int = 0,
    var comicId: String? = null,
    var detail: String? = null,
    var payMaxUrl: String? = null,
    var USPrice: String
)
