package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.view.View
import com.melvitix.tools.utils.ViewUtils.delay
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import databinding.CustomTextListBinding

class CommoditySelectListener(
    private val adapter: VipPayItemAdapter,
    private val parentAdapter: VipPayAdapter
) : (View?, CustomTextListBinding, PayItem, Int) -> Unit {
    /**
     * The order is: update the selection, push the item's rights into the VIP section, then report
     * the click to the outer listener.
     */
    override fun invoke(view: View?, binding: CustomTextListBinding, data: PayItem, position: Int) {
        view?.delay()
        adapter.checkedChanged(position)
        val vipHolder = parentAdapter.vipHolder
        if (vipHolder != null) {
            data.rights?.let { rights ->
                val owner = vipHolder.parentAdapter
                owner.vipHolder?.data = rights
                // notify() runs only once the holder has both a context and a binding. Before its
                // first bind, only the data is set.
                if (owner.vipHolder?.getContext() != null
                    && owner.vipHolder?.getBinding() != null
                ) {
                    owner.vipHolder?.notify()
                }
            }
        }
        parentAdapter.clickListener?.invoke(position, data)
    }

}

/**
 * This does nothing for the already-selected position or an out-of-range one. checkedStates needs
 * an entry for every position below itemCount.
 */
private fun VipPayItemAdapter.checkedChanged(position: Int) {
    if (position == selectedPosition) {
        return
    }
    if (position < 0 || position >= itemCount) {
        return
    }

    // The old row is cleared and redrawn first, so only one row is marked at a time.
    if (selectedPosition >= 0) {
        checkedStates[selectedPosition] = false
        notifyItemChanged(selectedPosition)
        log(
            "ReadCommoditySvipAdapterV2",
            "check = $selectedPosition position = $position"
        )
    }
    checkedStates[position] = true
    selectedPosition = position
    notifyItemChanged(position)
}
