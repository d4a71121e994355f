package com.melvitix.reader.tools.base

import androidx.recyclerview.widget.RecyclerView

import y0.a_2

/**
 * The binding's root becomes the item view; the binding is kept for onShow.
 */
class BaseViewHolder<B : a_2>(val viewBinding: B) : RecyclerView.ViewHolder(viewBinding.root)
