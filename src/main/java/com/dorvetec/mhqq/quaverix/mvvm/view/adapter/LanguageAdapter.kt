/*
 * Lists LanguageBean entries and marks the language saved in preferences with a visible icon. set
 * hands the list to the base adapter, reads the stored Keys.LANGUAGE value, records the matching
 * index in selectedPosition and appends one flag per entry to checkedStates. show only compares
 * each row's position with selectedPosition.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.LanguageBean
import session.Keys
import databinding.ImageTextItemBinding
import com.dorvetec.mhqq.quaverix.R

class LanguageAdapter(context: Context) : BaseRecyclerViewAdapter<ImageTextItemBinding, LanguageBean>(context) {
    /**
     * One flag per entry, true only where the language equals the saved value; as a lateinit
     * property it must be assigned before set runs, or the first add throws.
     */
    lateinit var checkedStates: ArrayList<Boolean>
    /**
     * Stays 0 when no entry matches the saved value, so the first row then shows the icon.
     */
    var selectedPosition = 0

    override fun set(list: List<LanguageBean>, block: ((List<LanguageBean>) -> Unit)?) {
        super.set(list, block)
        // Marks the language saved in preferences as the selected one
        val language=SharedPreferencesUtils.getString(Keys.LANGUAGE)
        for (i in list.indices) {
            if (language== list[i].language) {
                // If several entries match, the last one wins because the loop keeps overwriting
                // this index.
                selectedPosition = i;
                checkedStates.add(language== list[i].language)
            } else {
                checkedStates.add(false)
            }
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ImageTextItemBinding {
        val view = inflater.inflate(R.layout.item_language, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        val b = ImageTextItemBinding.bind(view)
        return b
    }


    override fun show(viewBinding: ImageTextItemBinding, data: LanguageBean, position: Int) {
        viewBinding.labelText.text = data.lable
        // Only the row at selectedPosition shows the icon; every other row hides it with GONE.
        viewBinding.iconView.visibility = if (selectedPosition == position) View.VISIBLE else View.GONE
        onClick(viewBinding.contentLayout, viewBinding, data, position)
    }

    override fun setViewBinding(itemView: View): ImageTextItemBinding {
        val viewBinding = ImageTextItemBinding.bind(itemView)
        return viewBinding
    }


}
