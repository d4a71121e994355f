package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import callback.CountDownTicker
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.CouponFloatView
import databinding.ScrollListenerWrapper

class ReaderTripleCallback(
    val target: Any,
    val type: Int
) : CountDownTicker {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // The type decides how target and the three arguments are cast. Any type other than 0 and
        // 1 is handled as the coupon countdown.
        return when (type) {
            0 -> NewReadBuyDialog.onCountDownTick(
                target as NewReadBuyDialog,
                p1 as String, p2 as String, p3 as String
            )
            1 -> {
                (target as ScrollListenerWrapper).listener.onScrolled(
                    p1 as Int, p2 as Int, p3 as Float
                )
                Unit
            }
            else -> {
                val hh = p1 as String
                val mm = p2 as String
                val ss = p3 as String
                (target as CouponFloatView).mBinding.timeText.text = "$hh:$mm:$ss"
                Unit
            }
        }
    }
}
