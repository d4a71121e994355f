/*
 * Sets RecyclerView item spacing in one of several layouts chosen by index. Each layout starts
 * from the default offsets that super sets, then applies pixel sizes taken from SizeUtils.getPx.
 * An item's position comes from the adapter, and only position 0 is treated as a special case.
 */
package com.quaverix.mvvm.view.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.utils.SizeUtils

/**
 * 设置recyclerview之间的间隔。
 */
class SpacingItemDecoration(private val index: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (index) {
            0 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // Index 0: the first item gets only a getPx(1f) bottom gap and every later item
                // gets a getPx(1f) top gap, so neighbouring items are one gap apart rather than
                // two.
                if (parent.getChildAdapterPosition(view) == 0) { //第一个item只设置bottomSpace
                    outRect.bottom = SizeUtils.getPx(1f).toInt()
                } else {
                    outRect.top = SizeUtils.getPx(1f).toInt()
                }
            }

            // Indices 1 and 2 behave the same: only the first item gets a getPx(20f) top gap, and
            // all other offsets stay at default.
            1 -> {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) { //第一个item设置topSpace
                    outRect.top = SizeUtils.getPx(20f).toInt()
                }
            }

            2 -> {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) { //第一个item设置topSpace
                    outRect.top = SizeUtils.getPx(20f).toInt()
                }
            }

            3 -> {
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) == 0) { //第一个item设置topSpace
                    outRect.top = SizeUtils.getPx(20f).toInt()
                }
                // Index 3 also gives every item, including the first, a getPx(20f) bottom gap.
                outRect.bottom = SizeUtils.getPx(20f).toInt()
            }

            4 -> {
                super.getItemOffsets(outRect, view, parent, state)
                // An item with no adapter position reports NO_POSITION (-1), so it counts as
                // non-first here and still gets the left gap.
                if (parent.getChildAdapterPosition(view) != 0) { //第一个不设置
                    outRect.left = SizeUtils.getPx(9.0f).toInt()
                }
            }

            else -> {
                // This branch matches index 4: every item except the first gets a getPx(9.0f) left
                // gap.
                super.getItemOffsets(outRect, view, parent, state)
                if (parent.getChildAdapterPosition(view) != 0) { //第一个不设置
                    outRect.left = SizeUtils.getPx(9.0f).toInt()
                }
            }
        }
    }
}
