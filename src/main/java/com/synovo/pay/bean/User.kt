package com.synovo.pay.bean

/**
 * 用户信息
 *
 */
data class User(
    /**用户id*/
    var id: String? = null,

    /**用户昵称*/
    var name: String? = null
)
