/*
 * Plain holder for login settings; every field stays null until assigned.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model.bean

/**
 * 类描述: 登录配置信息
 */
class LoginConfig {
    var appid: String? = null

    /**
     * app秘钥
     */
    var appsecret: String? = null

    /**
     * 时间戳
     */
    var timestemp: String? = null
}
