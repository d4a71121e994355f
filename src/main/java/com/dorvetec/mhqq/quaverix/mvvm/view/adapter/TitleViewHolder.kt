/*
 * A ViewHolder whose whole item view is one TextView, exposed as titleView.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TitleViewHolder(view: TextView) : RecyclerView.ViewHolder(view){
    val titleView: TextView = view
}
