/*
 * Handles RecyclerView scroll events. In every mode branch, each onScrolled call takes the first
 * laid-out child and asks the RecyclerView for that child's adapter position.
 */
package com.quaverix.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChildScrollListener(view: Any?, @JvmField val mode: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // getChildAt(0) returns null when no children are laid out, for example when the
                // list is empty, so the null check is needed.
                val firstVisibleChild: View? = recyclerView.getChildAt(0)
                if (firstVisibleChild != null) {
                    // The result is RecyclerView.NO_POSITION (-1) if the child has no adapter
                    // position at that moment.
                    recyclerView.getChildAdapterPosition(firstVisibleChild)
                }
            }

            1 -> {
                val firstVisibleChild: View? = recyclerView.getChildAt(0)
                if (firstVisibleChild != null) {
                    recyclerView.getChildAdapterPosition(firstVisibleChild)
                }
            }

            else -> {
                val firstVisibleChild: View? = recyclerView.getChildAt(0)
                if (firstVisibleChild != null) {
                    recyclerView.getChildAdapterPosition(firstVisibleChild)
                }
            }
        }
    }
}
