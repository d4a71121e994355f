package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/**
 * 用户信息
 * isvip: 0 never VIP, 1 expired, 3/4/6 VIP, 13/14/17 SVIP; score is the coin balance.
 */
data class UserInfo(
    var id: Int = 0,
    var idnumber: String? = null,
    var username: String? = null,
    var thumb: String? = null,
    var sex: Int = 0,
    var sign: String? = null,
    var access_token: String? = null,
    var refresh_token: String? = null,
    var score: Int = 0,
    var isvip: Int = 0,
    var isSubscriberVip: Int = 0,
    var vipExpireTime: String? = null,
    var vipTagDesc: String? = null,
    var isTourist: Int = 0,
    var auto_buy: Int = 0,
    var welfare: Int = 0,
    var email: String? = null
) {
    /**
     * 0 while not a VIP now (never, or expired), else the VIP level.
     */
    val vipType: Int
        get() = if (isvip > 1) isvip else 0

    /**
     * 用户信息是否相同：所有字段都相等
     */
    fun isEqual(other: UserInfo?) = this == other
}
