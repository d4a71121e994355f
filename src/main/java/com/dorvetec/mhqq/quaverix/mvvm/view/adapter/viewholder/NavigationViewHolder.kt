/*
 * Binds one navigation tab: its title, its icon, a red dot and click handling. A tab's look
 * depends on which tab the NavigationAdapter marks as clicked and on whether that tab is the VIP
 * one. Each bound tab with a bean therefore re-reads the selected item from the adapter's data and
 * stores the result in its own bean's isVip.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseExtension
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.local.NavigationBean
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.NavigationAdapter
import databinding.NavigationBinding
import com.dorvetec.mhqq.quaverix.R as AppR

class NavigationBarViewHolderV2(data: Any?) : BaseMultipleModel<ViewBinding, Any>(data) {
    // NavigationHelper builds the tabs without setting a layout, so the tab layout is the default.
    var layout: Int = AppR.layout.item_navigation

    override fun getViewType() = layout

    override fun onBindViewBinding(view: View): ViewBinding {
        return NavigationBinding.bind(view)
    }

    override fun onShow(
        context: Context,
        viewBinding: ViewBinding,
        data: Any?,
        position: Int,
    ) {
        viewBinding as NavigationBinding
        // A null bean skips the styling, hides the red dot and still wires the click.
        val bean = data as NavigationBean?
        bean?.run {
            viewBinding.title.text = this.title
            // The adapter must be a NavigationAdapter, otherwise the cast throws. The selected tab
            // is the one last clicked or switched to.
            val selectedPosition: Int? = (adapter as NavigationAdapter).clickPosition
            // The VIP style applies while the VIP tab is the selected one
            if (selectedPosition != null) {
                // Example: with clickPosition 2 and the item at 2 titled with the vip string, each
                // tab bound afterwards gets isVip true, so position 0 shows text_9 with
                // unSelectIcon while position 2 shows transparent_white_90 with selectIcon.
                val viewHolder = adapter!!.data[selectedPosition]
                if (viewHolder is NavigationBarViewHolderV2) {
                    val item = viewHolder.data as NavigationBean?
                    this.isVip = item?.title == context.getString(AppR.string.vip)
                }
            }
            // Unselected tabs get text_9 and unSelectIcon under a VIP selection, else text_1 and
            // icon; the selected tab gets selectIcon. With clickPosition null no tab counts as
            // selected and isVip keeps the bean's earlier value.
            if (selectedPosition == null || selectedPosition != position) {
                if (this.isVip) {
                    (getBinding() as NavigationBinding).title.setTextColor(BaseExtension.getColor(R.color.text_9))
                    (getBinding() as NavigationBinding).ivSelect.load((this@NavigationBarViewHolderV2.data as NavigationBean?)?.unSelectIcon)
                } else {
                    (getBinding() as NavigationBinding).title.setTextColor(BaseExtension.getColor(AppR.color.text_1))
                    (getBinding() as NavigationBinding).ivSelect.load((this@NavigationBarViewHolderV2.data as NavigationBean?)?.icon)
                }
            } else {
                (getBinding() as NavigationBinding).title.setTextColor(
                    BaseExtension.getColor(if (this.isVip) R.color.transparent_white_90 else AppR.color.primaryColor)
                )
                (getBinding() as NavigationBinding).ivSelect.load((this@NavigationBarViewHolderV2.data as NavigationBean?)?.selectIcon)
            }
        }
        viewBinding.redDot.visibility = if (bean?.isShowRedDot == true) View.VISIBLE else View.GONE
        onClick(viewBinding.root)
    }

}
