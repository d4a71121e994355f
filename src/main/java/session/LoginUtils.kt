/*
 * Each check is recomputed on every call, so it follows changes to the signed-in user without any
 * caching.
 */
package session

import com.dorvetec.mhqq.quaverix.constant.DeepLinkConst

/**
 * 登录与会员状态，都从 UserSession.user 读取。
 */
object LoginUtils {

    private val isvip: Int?
        get() = UserSession.user?.isvip

    // 已登录（非游客）
    @JvmStatic
    fun isLoggedIn() = UserSession.user.let { it != null && it.isTourist != 1 }

    // 会员有效：3/4/6 VIP，13/14/17 SVIP
    @JvmStatic
    fun isVip() = (isvip ?: 0) > 1

    /**
     * A null isvip is not in the list, so with no user this returns false.
     */
    @JvmStatic
    fun isSuperVip() = isvip in listOf(13, 14, 17)

    @JvmStatic
    fun isVipExpired() = isvip == 1

    /**
     * Null counts as 0, so with no user this returns true.
     */
    @JvmStatic
    fun isNeverVip() = (isvip ?: 0) == 0

    // 已登录但不是会员时显示开通会员入口
    @JvmStatic
    fun showVipEntry() = isLoggedIn() && !isVip()

    // 未登录时显示登录入口
    @JvmStatic
    fun showLoginEntry() = !isLoggedIn()

    // 会员不需要开通会员的优惠券
    @JvmStatic
    fun shouldSkipCoupon() = isVip()

    // 深度链接要求切换到更新页
    @JvmStatic
    fun isDeepLinkPending() = !DeepLinkConst.homeUpdate.isNullOrEmpty()
}
