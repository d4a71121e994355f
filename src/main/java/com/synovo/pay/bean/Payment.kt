package com.synovo.pay.bean

/**
 * 付款方式
 * @property type 支付方式
 * @property detail 支付方式相关的数据
 * @property icon UI界面显示的图标
 * @property title UI界面显示的文字
 */
data class Payment(
    var type: String,
    var detail: String? = null
) {
    /**
     * UI界面显示的图标
     */
    internal var icon: String? = null

    /**
     * UI界面显示的文字
     */
    @get:JvmName("getTitle\$pay_release")
    internal var title: String? = null
}
