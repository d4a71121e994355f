/*
 * Shows VIP benefits as icon-and-label items, loading each icon with Coil and setting the title
 * and an optional text colour.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRightItem
import databinding.IconLabelBinding
import androidx.viewbinding.ViewBinding
import com.dorvetec.mhqq.quaverix.R

class VipRightAdapter2(context: Context) : BaseRecyclerViewAdapter<ViewBinding, Any>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_vip_right_label, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        return IconLabelBinding.bind(view)
    }

    override fun setViewBinding(view: View): ViewBinding {
        return IconLabelBinding.bind(view)
    }

    override fun show(viewBinding: ViewBinding, item: Any, position: Int) {
        val binding = viewBinding as IconLabelBinding
        val data = (item as VipRightItem)
        binding.run {

            // Numeric icons are loaded as resource ids, anything else as is
            iv.load(if (data.icon?.toIntOrNull() != null) data.icon?.toInt() else data.icon)

            // A null textColor leaves the colour unchanged, so a recycled row can keep the
            // previous item's colour.
            data.textColor?.also {
                tvText.setTextColor(it)
            }
            tvText.text = data.title
        }

    }
}
