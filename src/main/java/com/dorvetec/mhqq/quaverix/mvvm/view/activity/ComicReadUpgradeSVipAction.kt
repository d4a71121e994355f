/*
 * Starts payment for the activity's SVIP upgrade product, or does nothing without upgrade details.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

/**
 * 升级SVIP - 发起支付
 */
class ComicReadUpgradeSVipAction(private val activity: ComicReadActivity) : () -> Unit
{
    override fun invoke()
    {
        val item = activity.upgradeSVipDetail ?: return

        // Set before paying, marking the activity's purchase as an SVIP upgrade.
        activity.isUpgradeSVip = true
        activity.payViewModel.pay(item.productId, 1);
    }
}
