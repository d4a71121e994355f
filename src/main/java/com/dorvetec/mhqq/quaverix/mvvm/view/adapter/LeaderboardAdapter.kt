/*
 * Renders leaderboard categories as single-choice labels with one checked row. The isCheck flag on
 * each LeaderboardBean and the adapter's checkedPosition have to stay in step. check clears the
 * old bean, marks the new one and calls notifyItemChanged for both rows, and show styles each
 * label from its bean's isCheck. set reloads the data and checks the first row.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LeaderboardBean
import databinding.CountTextBinding
import com.dorvetec.mhqq.quaverix.R

class LeaderboardAdapter(context: Context) : BaseRecyclerViewAdapter<CountTextBinding, LeaderboardBean>(context) {

    /**
     * Index of the checked row, or -1 while none is checked.
     */
    var checkedPosition = 0

    // Moves the check mark to the given position and refreshes both rows
    fun check(position: Int) {
        // Indexes at or above itemCount are ignored, and so is a tap on the row that is already
        // checked.
        if (position < itemCount && position != checkedPosition) {
            // Skips the clearing step when checkedPosition is -1, as it is right after set.
            if (checkedPosition >= 0) {
                getData()[checkedPosition].isCheck = false
                notifyItemChanged(checkedPosition)
            }
            getData()[position].isCheck = true
            notifyItemChanged(position)
            checkedPosition = position
        }
    }

    override fun set(list: List<LeaderboardBean>, block: ((List<LeaderboardBean>) -> Unit)?) {
        super.set(list, block)
        if (list.isNotEmpty()) {
            // Resetting to -1 makes check(0) run even if row 0 was checked before, and keeps it
            // from clearing an index of the old list. E.g. with checkedPosition 2 and a new
            // one-item list, clearing index 2 would read past the end.
            checkedPosition = -1
            check(0)
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): CountTextBinding {
        val view = inflater.inflate(R.layout.item_leaderboard_comic, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        val b = CountTextBinding.bind(view)
        return b
    }

    override fun show(viewBinding: CountTextBinding, data: LeaderboardBean, position: Int) {
        viewBinding.countText.text = data.title

        val countText = viewBinding.countText
        countText.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isCheck) R.color.white else com.melvitix.tools.R.color.text_3
            )
        )
        // The checked label gets the checked background and white text; the else branch restores a
        // white background and unselected state because views are reused.
        if (data.isCheck) {
            countText.setBackgroundResource(R.mipmap.bg_leaderboard_checked)
            countText.isSelected = true
        } else {
            countText.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            countText.isSelected = false
        }

        onClick(viewBinding.contentLayout, viewBinding, data, position)
    }

    override fun setViewBinding(itemView: View): CountTextBinding {
        val viewBinding = CountTextBinding.bind(itemView)
        return viewBinding
    }
}
