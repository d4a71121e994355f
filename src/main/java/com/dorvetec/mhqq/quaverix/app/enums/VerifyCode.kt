package com.dorvetec.mhqq.quaverix.app.enums

// 验证码应用场景
enum class VerifyCode(private val value: Int) {
    REGISTER(1),     // 注册
    FIND_PASSWORD(2),// 找回密码
    BIND_PHONE(3),   // 绑定手机
    NORMAL(4);       // 普通

    /**
     * This is the only way to read the private scene code, e.g. BIND_PHONE gives 3.
     */
    fun value(): Int {
        return value
    }
}
