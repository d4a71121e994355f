/*
 * Shows a list of strings with single selection, where the selected item is drawn bold in the
 * primary color. The list selected runs parallel to the base class data: add appends false for
 * each new item and set rebuilds it, so selected[position] stays valid in show. check moves the
 * selection and redraws only the old and new rows, and selectedPosition remembers the current
 * choice.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import databinding.SingleTextBinding

class TextSelectAdapter(context: BaseActivity<*>): BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {
    /**
     * Indexed by adapter position, and kept at the same length as the data by add and set.
     */
    val selected = arrayListOf<Boolean>()
    /**
     * A value of -1 means no item is selected.
     */
    var selectedPosition=-1
    override fun setViewBinding(view: View): ViewBinding =SingleTextBinding.bind(view)
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        inflate: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.single_text, parent, false)
        if (inflate) parent.addView(view)
        return SingleTextBinding.bind(view)
    }

    override fun show(holder: ViewBinding, data: Any?, position: Int) {
        val _holder = holder as SingleTextBinding
        val _data = data as String
        _holder.textView.run {
            text =_data
            // Typeface and color are set in both states, so a recycled row never keeps the
            // previous row's styling.
            typeface = Typeface.defaultFromStyle(if(selected[position]) Typeface.BOLD else Typeface.NORMAL)
            setTextColor(if(selected[position]) ContextCompat.getColor(this@TextSelectAdapter.context, R.color.primary) else ContextCompat.getColor(this@TextSelectAdapter.context, R.color.titleColor))
        }
        super.onClick(_holder.cl,_holder,_data, position)
    }

    /**
     * super runs first, then one false entry is appended for each new item, so new rows start
     * unselected.
     */
    override fun add(data: List<Any?>, action: ((Int, List<Any?>) -> Unit)?) {
        super.add(data, action)
        for (item in data as List<String>) {
            selected.add(false)
        }
    }

    /**
     * Replacing the data clears every flag and resets selectedPosition, so no stale index points
     * into the new list.
     */
    override fun set(data: List<Any?>, action: ((List<Any?>) -> Unit)?) {
        super.set(data, action)
        selected.clear()
        for (item in data as List<String>) {
            selected.add(false)
        }
        selectedPosition=-1
    }

    /**
     * Example: with selectedPosition 2, check(5) clears and redraws row 2, marks and redraws row
     * 5, and stores 5; calling check(5) again does nothing.
     */
    fun check(position: Int) {
        // Positions at or past itemCount are ignored, as is the row that is already selected.
        if(position<itemCount && position != selectedPosition){
            if(selectedPosition>=0) {
                selected[selectedPosition] = false
                notifyItemChanged(selectedPosition)
            }
            selected[position] = true
            notifyItemChanged(position)
            selectedPosition=position
        }
    }
}
