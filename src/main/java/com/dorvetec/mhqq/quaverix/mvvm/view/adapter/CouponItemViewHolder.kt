/*
 * Supplies the coupon/pay-item section of a multi-type list. onBindViewBinding finds the required
 * views by id and builds a CouponItemBinding. onShow then fills a nested RecyclerView with
 * PayItems through a single VipPayItemAdapter that is created lazily. Selection in that inner list
 * goes to CommoditySelectListener, which updates parentAdapter's rights holder and click
 * dispatcher.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import databinding.CouponItemBinding
import com.dorvetec.mhqq.quaverix.R

class CouponItemViewHolder(
    val parentAdapter: VipPayAdapter,
    list: List<*>,
    val title: String?
) : BaseMultipleModel<ViewBinding, Any>(list) {
    /**
     * The view type returned to the list is this layout resource id, so changing it switches the
     * layout inflated for this section.
     */
    var layout: Int = R.layout.item_coupon_pay

    override fun getViewType() = layout
    /**
     * This uses the same hand-built lookup as other holders. The view R.id.coupon_tip must exist, but
     * it is not stored.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        // id tracks the view being looked up so the exception names the first one missing.
        var id = R.id.rv_list
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_list)
        if (recycler != null) {
            id = R.id.coupon_tip
            if (ViewBindings.findChildViewById<TextView>(view, R.id.coupon_tip) != null) {
                id = R.id.coupon_title
                val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.coupon_title)
                if (titleText != null) {
                    return CouponItemBinding(view as ConstraintLayout, recycler, titleText)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * Built on the first onShow from parentAdapter's context, then reused on every later bind.
     */
    val innerAdapter = lazy { VipPayItemAdapter(parentAdapter.context) }
    /**
     * Copied into the inner adapter during onShow, so it must be set before the section is shown
     * to take effect.
     */
    var coupon: CouponDetail? = null
    override fun onShow(context: Context, binding: ViewBinding, data: Any?, position: Int) {
        val real = binding as CouponItemBinding
        (data as List<PayItem>?)?.let {
            val recycler = real.recycler
            recycler.adapter = innerAdapter.value
            // Removing the animator means the selection changes redraw without change animations.
            recycler.itemAnimator = null
            recycler.layoutManager = LinearLayoutManager(context)
            real.titleText.text = title
            innerAdapter.value.apply {
                set(it)
                coupon = this@CouponItemViewHolder.coupon
                // Runs after both the list and the coupon are set, so the refresh reflects both.
                notifyDataSetChanged()
                onItemClick = CommoditySelectListener(this, parentAdapter)
            }
        }
    }

}
