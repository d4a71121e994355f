/*
 * Holds only the item view; binding happens through the adapter's ViewBinding.
 */
package com.melvitix.tools.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
