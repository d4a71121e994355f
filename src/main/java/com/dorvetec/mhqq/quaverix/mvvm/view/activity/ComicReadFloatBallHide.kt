/*
 * Hides the reading page's coupon float ball, calling cancelTime before setting it to GONE.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.View

/**
 * 阅读页 - 隐藏浮球
 */
class ComicReadFloatBallHide(
    private val activity: ComicReadActivity
) : () -> Unit
{
    override fun invoke()
    {
        activity.binding.floatCoupon.cancelTime()
        activity.binding.floatCoupon.visibility = View.GONE
    }
}
