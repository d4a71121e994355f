/*
 * Wraps a SwitchableRootBinding as a RecyclerView holder rooted at its rootGroup LinearLayout and
 * keeps a reference to the owning ComicUpdateAdapter.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.GroupedDetailBinding
import databinding.SwitchableRootBinding

class ComicGroupViewHolder(val adapter: ComicUpdateAdapter, binding: SwitchableRootBinding) : RecyclerView.ViewHolder(binding.rootGroup as LinearLayout) {

    /**
     * The three child bindings are cast to GroupedDetailBinding in this order; if any of them is
     * another type, construction throws ClassCastException.
     */
    val bindings: List<GroupedDetailBinding> = listOf(binding.contentLayout, binding.iconImage, binding.titleText).map { it as GroupedDetailBinding }

}
