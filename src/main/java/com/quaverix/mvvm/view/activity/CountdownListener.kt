/*
 * A three-argument callback whose type code picks the host activity. Type 0 joins three strings
 * into VipActivity's countdown label, so "01", "05", "09" shows 01:05:09. Any other type stores a
 * CheckoutCounter on WalletActivity and starts payment.
 */
package com.quaverix.mvvm.view.activity

import com.melvitix.tools.base.BaseActivity
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter

class CountdownListener(
    private val activity: BaseActivity<*>,
    private val type: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (type) {
            0 -> {
                activity as VipActivity
                p1 as String
                p2 as String
                p3 as String
                activity.binding.tvCountdown.text = "$p1:$p2:$p3"
            }
            else -> {
                activity as WalletActivity
                // The second and third arguments are only checked as nullable strings;
                // checkoutCounter must be assigned before payForSelectedItem runs.
                p2 as String?
                p3 as String?
                activity.checkoutCounter = p1 as CheckoutCounter?
                activity.payForSelectedItem()
            }
        }
        return Unit
    }
}
