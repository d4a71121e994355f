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

class CouponItemViewHolder(
    val parentAdapter: VipPayAdapter,
    list: List<*>,
    val title: String?
) : BaseMultipleModel<ViewBinding, Any>(list) {
    var layout: Int = 2131493117

    override fun getViewType() = layout
    /**
     * This uses the same hand-built lookup as other holders. The view 2131297539 must exist, but
     * it is not stored.
     */
    override fun onBindViewBinding(view: View): ViewBinding {
        var id = 2131296993
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, 2131296993)
        if (recycler != null) {
            id = 2131297539
            if (ViewBindings.findChildViewById<TextView>(view, 2131297539) != null) {
                id = 2131297578
                val titleText = ViewBindings.findChildViewById<TextView>(view, 2131297578)
                if (titleText != null) {
                    return CouponItemBinding(view as ConstraintLayout, recycler, titleText)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * The value is lazy, so one inner adapter is created on the first show and reused on later
     * binds.
     */
    val innerAdapter = lazy { VipPayItemAdapter(parentAdapter.context) }
    var coupon: CouponDetail? = null
    override fun onShow(context: Context, binding: ViewBinding, data: Any?, position: Int) {
        val real = binding as CouponItemBinding
        (data as List<PayItem>?)?.let {
            val recycler = real.recycler
            recycler.adapter = innerAdapter.value
            // With no item animator, selection changes from notifyItemChanged redraw without a
            // change animation.
            recycler.itemAnimator = null
            recycler.layoutManager = LinearLayoutManager(context)
            real.titleText.text = title
            innerAdapter.value.apply {
                set(it)
                // The coupon is copied before notifyDataSetChanged so the rebound rows see it.
                coupon = this@CouponItemViewHolder.coupon
                notifyDataSetChanged()
                // A new listener replaces the previous one on every bind.
                onItemClick = CommoditySelectListener(this, parentAdapter)
            }
        }
    }

}
