package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.View
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter

/**
 * The bottom tab bar. Its rows are NavigationBarViewHolderV2, which draw the row at clickPosition
 * as the selected tab.
 */
class NavigationAdapter(context: Context) : BaseMultipleRecyclerViewAdapter(context) {
    var clickPosition = 0
    var viewType = 0

    // The listener gets this adapter, the tapped view and the tab's position.
    fun setOnItemClick(listener: (NavigationAdapter, View, Int) -> Unit) {
        onItemClick = { view, model -> listener(this, view, data.indexOf(model)) }
    }
}
