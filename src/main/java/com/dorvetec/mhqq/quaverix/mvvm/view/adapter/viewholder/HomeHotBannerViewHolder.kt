/*
 * Binds a list of BannerInfo entries into an auto-rotating banner. A tap on any page routes its
 * entry through SkipUtil with the "banner" source. Each bind builds one child holder per entry and
 * hands them to the banner together with currentPage. The banner's own page-selected callback
 * updates currentPage, so a rebind resumes at the page last shown. Rotation runs in the activity's
 * lifecycleScope, and onHiddenChanged stops or restarts it as the host is hidden or shown.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotBannerBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil

class HomeHotBannerViewHolder(
    val activity: FragmentActivity,
    data: List<BannerInfo>?
) : BaseMultipleViewHolder<ItemHomeHotBannerBinding, List<BannerInfo>>(data) {
    /**
     * Written only by onPageSelected and read only by set, so it is 0 until the user or the timer
     * moves the banner.
     */
    private var currentPage = 0
    private var layout = R.layout.item_home_hot_banner

    override fun setViewBinding(view: View): ItemHomeHotBannerBinding {
        return ItemHomeHotBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotBannerBinding,
        data: List<BannerInfo>?,
        position: Int
    ) {
        data?.let {
            val list = data.map { HomeHotBannerChildViewHolder(it) }
            // The child list is built by map over data, so index p in the click callback points at
            // the same entry in data; pages advance every 5_000 ms.
            binding.banner.set(list, currentPage)
                .delay(5_000L)
                .onItemClicked { v, vh, p ->
                    SkipUtil.skip(data[p], "banner")
                }
                .onPageSelected {
                    currentPage = it
                }
                .start(activity.lifecycleScope)
        }
    }

    fun onHiddenChanged(hidden: Boolean) {
        with(binding.banner) {
            // The stop or start is posted to the banner's message queue, so it runs after work
            // already queued on that view.
            this.post {
                if (hidden) {
                    stop()
                } else {
                    start(activity.lifecycleScope)
                }
            }
        }
    }
}
