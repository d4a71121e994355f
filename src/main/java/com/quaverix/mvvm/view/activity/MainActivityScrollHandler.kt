/*
 * Handles two kinds of events on the main screen, with caseIndex choosing which. Case 0 selects a
 * fragment from a tapped holder's position. The other case turns a scroll offset into a fraction
 * of maxHeight and changes the status bar tone when the fraction crosses one half.
 */
package com.quaverix.mvvm.view.activity

import android.view.View
import com.melvitix.reader.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.utils.StatusBarUtils

class MainActivityScrollHandler(
    @JvmField val activity: MainActivity,
    @JvmField val caseIndex: Int
) : (Any, Any) -> Unit {

    override fun invoke(first: Any, second: Any) {
        when (caseIndex) {
            0 -> {
                val view = first as View
                val holder = second as BaseMultipleViewHolder
                // The fragment index is the tapped holder's position.
                activity.selectFragmentAt(holder.position)
            }
            else -> {
                val maxHeight = first as Int
                val scrollY = second as Int
                // Scroll fraction, capped at 1
                var fraction = 1.0f
                // For example, scrollY 150 and maxHeight 200 give 0.75, which is past the
                // midpoint.
                val ratio = scrollY * 1.0f / maxHeight
                // Ratios above 1, including the infinity from dividing a positive scrollY by 0,
                // leave fraction at 1. A 0/0 gives NaN, which then matches neither branch below.
                if (!(ratio > 1.0f)) {
                    fraction = ratio
                }
                // The tone changes only when the fraction is on the side opposite the current
                // mode, so scrolling within one half makes no repeated calls.
                if (!activity.isDark() && fraction > 0.5f) {
                    StatusBarUtils.run { activity.setStatusBarLight(true) }
                } else if (activity.isDark() && fraction <= 0.5f) {
                    StatusBarUtils.run { activity.setStatusBarLight(false) }
                }
            }
        }
    }
}
