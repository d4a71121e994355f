/*
 * Shows one notification string in a TextView and marks the view selected on every bind so the
 * text can scroll; a null string leaves the view empty.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeNotificationBinding

class HomeNotificationViewHolder(data: String?) : BaseMultipleViewHolder<ItemHomeNotificationBinding, String>(data) {
    /**
     * The layout defaults to item_home_notification and can be replaced through setLayout.
     */
    private var layout = R.layout.item_home_notification
    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun setViewBinding(view: View): ItemHomeNotificationBinding {
        return ItemHomeNotificationBinding.bind(view)
    }

    override fun show(context: Context, binding: ItemHomeNotificationBinding, data: String?, position: Int) {
        binding.tv.text = data
        //这个属性必须为true才能滚动
        binding.tv.isSelected = true
    }

}
