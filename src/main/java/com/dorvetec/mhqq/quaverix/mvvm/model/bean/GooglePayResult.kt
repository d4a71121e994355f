/*
 * Plain data holder for a purchase outcome, with product type, token, coin and VIP results, local
 * and US prices, a success message, a renewal switch and an order number.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

data class GooglePayResult(
    var productType: Int,            /** 商品类型*/
    var purchaseToken: String,       /** 购买令牌*/
    var numberOfGoldCoins: String?,  /** 获得金币数*/
    var vipExpirationTime: String?,  /** vip到期时间*/
    var currency: String? = "",      /** 支付币种*/
    var price: String? = null,       /** 当地支付币种价格*/
    var USPrice: String? = "",       /** 当美元支付价格*/
    var paySuccessHintText: String? = "",    /**支付成功提示 */
    var isRenewal: Int = 0,                  /**自动续费开关*/
    var orderSn: String? = null      /** 订单*/
)
