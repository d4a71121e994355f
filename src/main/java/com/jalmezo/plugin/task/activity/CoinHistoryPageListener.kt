package com.jalmezo.plugin.task.activity

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Ref
import pager.PageChangeCallback

/**
 * Tells the paged fragments when they are shown or hidden. lastPosition is a shared Ref, so the
 * last page is remembered across calls.
 */
class CoinHistoryPageListener(
    private val lastPosition: Ref.IntRef, 
    private val activity: CoinHistoryActivity
)  : PageChangeCallback(){
    override fun onPageSelected(position: Int) {
        val fragmentAdapter by activity.fragmentAdapter
        // Reselecting the current page sends nothing.
        if (lastPosition.element != position) {
            val newFragment = fragmentAdapter.data[position] as Fragment
            // Only an added fragment is told it is shown. The previous page is always told it is
            // hidden.
            if (newFragment.isAdded) {
                newFragment.onHiddenChanged(false)
            }
            val oldFragment = fragmentAdapter.data[lastPosition.element]
            (oldFragment as Fragment).onHiddenChanged(true)
            lastPosition.element = position
        }
    }
}
