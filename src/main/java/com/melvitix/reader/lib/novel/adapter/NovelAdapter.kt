/*
 * Base adapter for the novel reader. Each view holder's root is a full-size NovelFlipView built
 * with the shared NovelContext, and the item layout is inflated inside it. The view type is used
 * directly as the layout resource id. Subclasses supply the rest of the binding.
 */
package com.melvitix.reader.lib.novel.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvitix.reader.lib.novel.NovelContext
import com.melvitix.reader.lib.novel.view.NovelFlipView
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.reader.tools.base.BaseMultipleViewHolder

abstract class NovelAdapter(
    context: Context,
    private val novelContext: NovelContext
) : BaseMultipleRecyclerViewAdapter(context) {

    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        // Invalidates every item at once instead of a range, so the lint warning is suppressed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMultipleViewHolder {
        val flipView = NovelFlipView(context, novelContext)
        flipView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The view type must be a layout resource id; attachToRoot true places the inflated layout
        // inside the flip view.
        LayoutInflater.from(context).inflate(viewType, flipView, true)

        return BaseMultipleViewHolder(flipView)
    }
}
