/*
 * Provides an abstract adapter whose holders each wrap a match-parent ComicRootView holding the
 * layout inflated from the view type; subclasses supply the rest.
 */
package com.melvitix.reader.lib.comic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.melvitix.reader.lib.comic.ComicConfig
import com.melvitix.reader.lib.comic.view.ComicRootView
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.reader.tools.base.BaseMultipleViewHolder

abstract class ComicAdapter(
    context: Context,
    var config: ComicConfig,
) : BaseMultipleRecyclerViewAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMultipleViewHolder {
        val view = ComicRootView(context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // The view type doubles as a layout resource id, and attaching to root nests that layout
        // inside the ComicRootView.
        LayoutInflater.from(context).inflate(viewType, view, true)
        return BaseMultipleViewHolder(view)
    }
}
