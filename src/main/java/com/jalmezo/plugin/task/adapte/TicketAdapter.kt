/*
 * Shows TicketBean entries as item_child_ticket rows. Title and coin appear as text, and the image
 * is loaded through Coil from item.img. Both the image and tvGo are passed to the base adapter's
 * onClick with the row's binding, item and position.
 */
package com.jalmezo.plugin.task.adapte

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.load
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.bean.TicketBean
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import v8.TicketItemBinding

/**
 * 券列表
 */
class TicketAdapter(context: Context) : BaseRecyclerViewAdapter<TicketItemBinding, TicketBean>(context) {

    override fun setViewBinding(view: View): TicketItemBinding {
        return TicketItemBinding.bind(view)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup, z: Boolean
    ): TicketItemBinding {
        // Inflating detached and adding only when z is true lets the caller choose whether parent
        // takes the row.
        val view = inflater.inflate(R.layout.item_child_ticket, parent, false)
        if (z) parent.addView(view)
        return TicketItemBinding.bind(view)
    }

    override fun show(binding: TicketItemBinding, data: TicketBean, position: Int) {
        val mBinding = binding
        val item = data
        mBinding.tvTitle.text = item.title
        mBinding.iv.load(item.img)
        mBinding.tvCoin.text = item.coin.toString()
        // Both views receive identical arguments, so a tap on either reaches onClick with the same
        // item and position.
        onClick(mBinding.iv, mBinding, item, position)
        onClick(mBinding.tvGo, mBinding, item, position)
    }

}
