/*
 * Holds one row with three comic grid cells, each bound from its include id when the holder is
 * created, plus the ComicAdapter4 that owns it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvetec.mhqq.quaverix.R
import databinding.ComicGridItemBinding

class TabsViewHolder(val adapter: ComicAdapter4, view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The list order matches include_view_1 to include_view_3, so index 0 is the first cell.
     */
    val views = listOf(
        ComicGridItemBinding.bind(view.findViewById(R.id.include_view_1)),
        ComicGridItemBinding.bind(view.findViewById(R.id.include_view_2)),
        ComicGridItemBinding.bind(view.findViewById(R.id.include_view_3))
    )
}
