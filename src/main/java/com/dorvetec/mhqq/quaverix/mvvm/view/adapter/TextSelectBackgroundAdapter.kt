/*
 * Shows a list of strings with single selection, where the selected item is bold and uses the
 * title item background drawable. Unselected items are drawn normal weight in the title color on a
 * flat background color. The list selected runs parallel to the base class data: add appends false
 * for each new item and set rebuilds it, so show can read selected[position]. check moves the
 * selection, redraws only the old and new rows, and records the new index in selectedPosition.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.getResColor
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import databinding.SingleTextBinding

class TextSelectBackgroundAdapter(context: BaseActivity<*>): BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {
    /**
     * One flag per adapter position, kept at the same length as the data by add and set.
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
            // Each branch sets typeface, text color and background, so a recycled row carries
            // nothing over from its last state.
            if(selected[position]) {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                setTextColor(this@TextSelectBackgroundAdapter.context.getResColor(R.color.read_background_desc_color))
                setBackgroundResource(R.drawable.comic_read_title_item_background)
            }else{
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                setTextColor(this@TextSelectBackgroundAdapter.context.getResColor(R.color.titleColor))
                // The unselected background uses the same color resource that the selected branch
                // uses for its text.
                setBackgroundColor(this@TextSelectBackgroundAdapter.context.getResColor(R.color.read_background_desc_color))
            }
        }
        super.onClick(_holder.cl,_holder,_data, position)
    }

    /**
     * Items added after the current ones start unselected, one false flag for each.
     */
    override fun add(data: List<Any?>, action: ((Int, List<Any?>) -> Unit)?) {
        super.add(data, action)
        for (item in data as List<String>) {
            selected.add(false)
        }
    }

    /**
     * A full replacement clears every flag and resets selectedPosition to -1.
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
     * Example: with selectedPosition 0, check(3) redraws row 0 as unselected and row 3 as
     * selected, then stores 3; a position at or past itemCount changes nothing.
     */
    fun check(position: Int) {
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
