/*
 * Keeps the fragments in CoinHistoryActivity's pager told which page is showing. On each real page
 * change it calls onHiddenChanged on the new and old fragments, using the shared lastPosition
 * holder.
 */
package com.jalmezo.plugin.task.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class CoinHistoryPageListener(
    private val lastPosition: Ref.IntRef, 
    private val activity: CoinHistoryActivity
)  : ViewPager2.OnPageChangeCallback(){
    override fun onPageSelected(position: Int) {
        val fragmentAdapter = activity.fragmentAdapter
        if (lastPosition.element != position) {
            val newFragment = fragmentAdapter.createFragment(position)
            // Only a fragment that is already added is told it is visible. The previous page is
            // always told it is hidden.
            if (newFragment.isAdded) {
                newFragment.onHiddenChanged(false)
            }
            val oldFragment = fragmentAdapter.createFragment(lastPosition.element)
            oldFragment.onHiddenChanged(true)
            lastPosition.element = position
        }
    }
}
