/*
 * Handles one of three unrelated two-argument callbacks, picked by caseIndex, and casts target, p1
 * and p2 to the types that branch expects. Case 0 handles a tap on a comic update in
 * HomeUpdateFragment. Case 1 sets up a TabLayout tab from a titles array. Any other index records
 * the chosen PayItem in VipChargeFragment. Passing the wrong argument types for an index fails
 * with a ClassCastException.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.startActivity
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ComicUpdate
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.quaverix.mvvm.view.activity.UpdateChapterListActivity
import session.UserSession
import com.google.android.material.tabs.TabLayout

class HomeUpdateCallback(
    val target: Any,
    val caseIndex: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
            0 -> {
                val fragment = target as HomeUpdateFragment
                val update = p1 as ComicUpdate
                val index = p2 as Int
                // The new flag is cleared on items before the range check below, so index must
                // already be a valid position in items.
                fragment.items[index].isNew = 0
                val adapter = fragment.adapter
                if (index >= 0 && index < adapter.updates.size) {
                    // Items are laid out three per row, after an optional header row
                    val offset = if (adapter.isHeaderVisible) 1 else 0
                    // Example: index 4 with the header shown refreshes adapter position 4/3+1 = 2;
                    // without the header it refreshes position 1.
                    adapter.notifyItemChanged(index / 3 + offset)
                }

                val bundle = Bundle()
                bundle.putString("comicId", update.id.toString())
                bundle.putString("from", "updatePage")

                // The chapter list opens only when a current activity is available; otherwise the
                // tap only clears the flag and refreshes the row.
                val activity = ActivityUtils.getCurrentActivity()
                if (activity != null) {
                    startActivity<UpdateChapterListActivity>(bundle)
                }
            }
            1 -> {
                val titles = target as Array<String>
                val tab = p1 as TabLayout.Tab
                val index = p2 as Int
                if (index == 1) {
                    // Only tab 1 gets the badge layout. attachToRoot is false because the tab
                    // takes the inflated view as its custom view rather than the parent adding it.
                    tab.customView = LayoutInflater.from(tab.view.context)
                        .inflate(
                            R.layout.tab_badge,
                            tab.view,
                            false
                        )
                    val valueView = tab.customView?.findViewById<TextView>(R.id.badge_text)
                    valueView?.text = titles[1]
                } else {
                    // titles needs an entry for every tab index passed in, or this lookup throws.
                    tab.setText(titles[index])
                }
            }
            else -> {
                val fragment = target as VipChargeFragment
                val payItem = p1 as PayItem
                fragment.selectedPayItem = payItem
                val userInfo = UserSession.user
                // The counter is selected unless there is a logged-in user whose isSubscriberVip
                // is exactly 1.
                if (userInfo == null || userInfo.isSubscriberVip != 1) {
                    fragment.selectPayCounter()
                }
            }
        }
    }
}
