/*
 * Ties a ComicAdapter4 to one row's ComicItemBinding, whose root becomes the row's item view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ComicItemBinding

class AdapterViewHolder(
    val adapter: ComicAdapter4,
    val binding: ComicItemBinding
) : RecyclerView.ViewHolder(binding.root)
