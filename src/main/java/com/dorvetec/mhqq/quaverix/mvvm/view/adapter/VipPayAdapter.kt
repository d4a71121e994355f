/*
 * Holds state shared by the VIP purchase sections. Holders keep a reference to this adapter and
 * read its selected item, activity and click dispatcher. They also reach sibling holders through
 * couponHolder and vipHolder.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.jalmezo.plugin.task.TaskDispatchFunction2
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.reader.tools.base.BaseMultipleRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import com.dorvetec.mhqq.quaverix.mvvm.view.fragment.HomeUpdateCallback

class VipPayAdapter(context: Context) : BaseMultipleRecyclerViewAdapter(context) {
    var fragment: HomeUpdateCallback? = null
    var activity: FragmentActivity? = null
    var couponHolder: CouponItemViewHolder? = null
    var vipHolder: VipSectionViewHolder? = null
    var selectedItem: VipPayItemV2? = null
    var selectedIndex: Int = -1
    val holders: ArrayList<BaseMultipleModel<*, *>> = arrayListOf()
    /**
     * CommoditySelectListener invokes this with the chosen position and PayItem after updating the
     * selection.
     */
    internal val clickListener: TaskDispatchFunction2? = TaskDispatchFunction2(this, 4)
    /**
     * Each call creates a new rights holder (viewType 1), inserts it at the front of holders, and
     * replaces vipHolder. It doesn't notify the adapter.
     */
    fun addRightsSection(list: List<*>?) {
        val holder = VipSectionViewHolder(this, list, 1)
        this.vipHolder = holder
        holders.add(0, holder)
    }
}
