/*
 * Shows a paging banner inside a multi-type list, where the bound item is a list of BannerInfo.
 * Each entry is wrapped as a MultiTypeViewHolder using banner_item5. The Banner widget is started
 * on the activity's lifecycleScope with a delay of 5000 and BannerClickListener type 0. The layout
 * id doubles as the view type.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.melvitix.tools.widget.banner.Banner
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import databinding.BannerBinding
import com.dorvetec.mhqq.quaverix.R

class BannerViewHolder(val activity: FragmentActivity, list: List<BannerInfo>?) : BaseMultipleModel<ViewBinding, Any>(list) {

    private var layout = R.layout.banner

    /**
     * Passed to Banner.set on each bind and overwritten with the value reported by onPageSelected,
     * so a rebind starts from the last reported value.
     */
    var indicatorStyle = 0

    override fun getViewType(): Int {
        return layout
    }

    fun setLayout(value: Int) {
        layout = value
    }

    override fun onBindViewBinding(rootView: View): ViewBinding {
        // The root must be a ConstraintLayout with a Banner child of id banner; otherwise a
        // NullPointerException naming that id is thrown.
        val bannerView = ViewBindings.findChildViewById<Banner>(rootView, R.id.banner)
        if (bannerView != null) {
            return BannerBinding(rootView as ConstraintLayout, bannerView)
        }
        val missingId = rootView.resources.getResourceName(R.id.banner)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onShow(context: Context, viewBinding: ViewBinding, obj: Any?, position: Int) {
        val binding = viewBinding as BannerBinding
        // A null list skips binding entirely.
        val list = obj as List<BannerInfo>? ?: return

        val holders = list.map {
            MultiTypeViewHolder(it, 5).apply {
                layoutId = R.layout.banner_item5
            }
        }

        binding.bannerView.set(holders, indicatorStyle)
            .delay(5000)
            .onItemClicked(BannerClickListener(list,0))
            .onPageSelected {
                indicatorStyle = it
            }
            .start(activity.lifecycleScope)
    }
}
