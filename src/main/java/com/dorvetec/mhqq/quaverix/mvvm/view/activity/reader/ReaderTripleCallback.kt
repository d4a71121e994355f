package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import databinding.VipCommentBannerBinding

class ReaderTripleCallback(
    val target: Any,
    val type: Int
) : (Any?, Any?, Any?) -> Any? {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // The type decides how target and the three arguments are cast: 0 is the buy dialog's
        // countdown, any other type a banner's page scroll.
        return when (type) {
            0 -> NewReadBuyDialog.onCountDownTick(
                target as NewReadBuyDialog,
                p1 as String, p2 as String, p3 as String
            )
            else -> {
                (target as VipCommentBannerBinding).indicator.onScrolled(
                    p1 as Int, p2 as Int, p3 as Float
                )
                Unit
            }
        }
    }
}
