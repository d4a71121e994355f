/*
 * Fills an ad dialog binding, the banner layout for kind 0 and the item layout otherwise, with the
 * first ad's icon, a click that hands the whole list to MyAutoBuyCallback, and a close button
 * routed through FragmentClickListener.
 */
package com.quaverix.mvvm.view.activity

import coil.load
import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.AD
import databinding.AdBannerBinding
import databinding.AdItemBinding

class AdImageBindingAction(private val ads: List<AD>, private val fragment: FastDialogFragment<*>, private val kind: Int) : (Any) -> Unit {
    override fun invoke(binding: Any) {
        when (kind) {
            0 -> (binding as AdBannerBinding).apply {
                // Only the first ad is shown, so an empty list throws IndexOutOfBoundsException
                // here or at the matching line below.
                iv.load(ads[0].icon)
                iv.setOnClickListener(MyAutoBuyCallback(ads, fragment, 1))
                closeButton.setOnClickListener(FragmentClickListener(fragment, 2))
            }
            else -> (binding as AdItemBinding).apply {
                ivAd.load(ads[0].icon)
                closeButton.setOnClickListener(FragmentClickListener(fragment, 1))
                adButton.setOnClickListener(MyAutoBuyCallback(ads, fragment, 0))
            }
        }
    }
}
