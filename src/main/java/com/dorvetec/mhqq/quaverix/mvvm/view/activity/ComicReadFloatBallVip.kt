/*
 * Function object that opens the VIP page, passing "floatCoupon" to SkipUtil.skipVipActivity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil

/**
 * 阅读页 - 浮球 - 去vip页
 */
object ComicReadFloatBallVip : () -> Unit
{
    override fun invoke()
    {
        SkipUtil.skipVipActivity("floatCoupon")
    }
}
