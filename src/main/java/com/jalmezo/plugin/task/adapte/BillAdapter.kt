/*
 * Shows BillBean records as item_coin_history rows through BaseRecyclerViewAdapter's two binding
 * hooks and its show callback. Title, coin and date are copied as text, and the coin color depends
 * on the record's type.
 */
package com.jalmezo.plugin.task.adapte

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.bean.BillBean
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import v8.BillItemBinding

/**
 * 收益记录列表
 */
class BillAdapter(context: FragmentActivity) : BaseRecyclerViewAdapter<BillItemBinding, BillBean>(context) {
    override fun setViewBinding(view: View): BillItemBinding {
        return BillItemBinding.bind(view)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup, z: Boolean
    ): BillItemBinding {
        // Inflating with attachToRoot false and then adding the view by hand lets z decide whether
        // the row joins parent. In either case the binding wraps the same view.
        val view = inflater.inflate(R.layout.item_coin_history, parent, false)
        if (z) parent.addView(view)
        return BillItemBinding.bind(view)
    }

    override fun show(binding: BillItemBinding, data: BillBean, position: Int) {
        val mBinding = binding
        val item = data
        mBinding.tvTitle.text = item.title
        mBinding.tvCoin.text = item.coin
        mBinding.tvDate.text = item.date
        // Type 0 selects the first color; every other type, including negative ones, selects the
        // second.
        mBinding.tvCoin.setTextColor(Color.parseColor(if (item.type == 0) "#997D2C" else "#FC624E"))
    }

}
