/*
 * Shows pay options as selectable cards in a RecyclerView, with at most one row checked, tracked
 * by a list of flags that runs parallel to the data. set replaces the data and checks the first
 * row. check moves or clears the selection and refreshes only the rows whose flags changed. show
 * styles each row from its flag and fills its three texts from a PayItem, and every card is wired
 * to the base click handler with its item and position.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import databinding.RoundTextActionBinding
import androidx.viewbinding.ViewBinding
import com.dorvetec.mhqq.quaverix.R

class PayItemAdapter2(context: FragmentActivity) : BaseRecyclerViewAdapter<ViewBinding, Any>(context) {

    /**
     * Index of the checked row: 0 after set, and -1 after check(-1) clears a checked row.
     */
    var selectedPosition = 0
    /**
     * One flag per data item, filled by set and changed by check, and read by show at the row's
     * position.
     */
    val checkedStates = ArrayList<Boolean>()

    // A position of -1 clears the current selection
    fun check(position: Int) {
        // Moves the selection only when the new position is in range, the current position is
        // below the item count, and they differ. A current position of -1 has no row to uncheck.
        if (position != selectedPosition && position >= 0 && position < itemCount && selectedPosition < itemCount) {

            // Example: with four items and row 0 checked, check(2) leaves the flags [false, false,
            // true, false] and refreshes rows 0 and 2.
            if (selectedPosition >= 0) {
                checkedStates[selectedPosition] = false
                notifyItemChanged(selectedPosition)
            }

            checkedStates[position] = true
            selectedPosition = position
            notifyItemChanged(position)
        } else if (position == -1) {
            // Every true flag is cleared, not only the one at selectedPosition. If no flag is
            // true, selectedPosition keeps its value.
            for (i in checkedStates.indices) {
                if (checkedStates[i]) {
                    checkedStates[i] = false
                    selectedPosition = -1
                    notifyItemChanged(i)
                }
            }
        }
    }

    override fun set(data: List<Any>, block: ((List<Any>) -> Unit)?) {
        super.set(data, block)

        // Empty data leaves no flags, while selectedPosition is still 0.
        selectedPosition = 0
        checkedStates.clear()
        data.forEachIndexed { index, _ ->
            checkedStates.add(index == 0)
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        // The view is inflated unattached and added by hand only when attachToRoot asks for it.
        val view = inflater.inflate(R.layout.item_pay_item, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        return RoundTextActionBinding.bind(view)
    }

    override fun setViewBinding(view: View): ViewBinding {
        return RoundTextActionBinding.bind(view)
    }

    override fun show(viewBinding: ViewBinding, item: Any, position: Int) {
        val binding = viewBinding as RoundTextActionBinding
        val payItem = (item as PayItem)
        binding.run {
            // Positions with no flag skip styling and keep whatever the recycled view last showed.
            if (checkedStates.isNotEmpty() && position >= 0 && position < checkedStates.size) {

                val actionTitle = actionButton
                val layoutParams = actionTitle.layoutParams as ConstraintLayout.LayoutParams
                if (checkedStates[position]) {
                    cardLayout.setBackgroundResource(R.drawable.shape_ff468d_stroke_16)
                    // The selected row offsets actionButton by 2dp at the top and left. Unselected
                    // rows reset the offset to 0, because rows are reused.
                    layoutParams.topMargin = SizeUtils.getPx(2f).toInt()
                    layoutParams.leftMargin = SizeUtils.getPx(2f).toInt()
                } else {
                    cardLayout.setBackgroundResource(R.drawable.shape_white_stroke_16)
                    layoutParams.topMargin = SizeUtils.getPx(0f).toInt()
                    layoutParams.leftMargin = SizeUtils.getPx(0f).toInt()
                }
                actionButton.layoutParams = layoutParams
            }

                firstText.text = "${payItem.title}"
                secondText.text = "${payItem.symbol} ${payItem.showPrice}"
                // A null coinDiscount shows the fallback text instead.
                thirdText.text = payItem.coinDiscount ?: "50%"

            onClick(cardLayout, binding, payItem, position)

        }
    }
}
