/*
 * A holder that keeps its row's binding so onShow can reach the views.
 */
package com.melvitix.reader.tools.base

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBinding

class BaseViewHolder<B : ViewBinding>(val viewBinding: B) : RecyclerView.ViewHolder(viewBinding.root)
