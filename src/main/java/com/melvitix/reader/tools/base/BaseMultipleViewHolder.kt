/*
 * A plain holder over an inflated item view; the models do all of the binding.
 */
package com.melvitix.reader.tools.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class BaseMultipleViewHolder(view: View) : RecyclerView.ViewHolder(view)
