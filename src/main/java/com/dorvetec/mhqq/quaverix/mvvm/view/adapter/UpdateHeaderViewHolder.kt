/*
 * Holds a header row's binding and the adapter whose arrow flags it displays.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import androidx.recyclerview.widget.RecyclerView
import v8.DragFloatBinding

class UpdateHeaderViewHolder(
    val adapter: ComicUpdateAdapter,
    val binding: DragFloatBinding
) :
    RecyclerView.ViewHolder(binding.root)
