/*
 * Displays VIP right items as icon-and-title rows: setViewBinding inflates item_vip_right into an
 * ImageTextItemBinding2, and show loads the icon through Coil and sets the title.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipRightItem
import databinding.ImageTextItemBinding2
import com.dorvetec.mhqq.quaverix.R

class VipRightAdapter(context: Context) : BaseRecyclerViewAdapter<ImageTextItemBinding2, VipRightItem>(context) {

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ImageTextItemBinding2 {
        // Inflated detached, then added to parent only when attachToRoot is true.
        val view = inflater.inflate(R.layout.item_vip_right, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        val b = ImageTextItemBinding2.bind(view)
        return b
    }


    /**
     * No onClick is registered here, so taps on these rows are not passed to the base adapter.
     */
    override fun show(viewBinding: ImageTextItemBinding2, data: VipRightItem, position: Int) {
        viewBinding.iconImage.load(data.icon)
        viewBinding.titleText.text = data.title

    }

    override fun setViewBinding(itemView: View): ImageTextItemBinding2 {
        val viewBinding = ImageTextItemBinding2.bind(itemView)
        return viewBinding
    }


}
