/*
 * Binds the home recommendation banner. Each BannerInfo becomes a
 * HomeRecommendBannerChildViewHolder page in a card-style banner with a 5000 delay, and a click on
 * page i passes data[i] to SkipUtil. The last selected page is kept in p and handed to the banner
 * on the next bind. onHiddenChanged stops paging when the screen is hidden and restarts it when
 * the screen is shown.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.widget.banner.BannerTransformer
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeRecommendBannerBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.SkipUtil

class HomeRecommendBannerViewHolder(val activity: FragmentActivity, data: List<BannerInfo>?) : BaseMultipleViewHolder<ItemHomeRecommendBannerBinding, List<BannerInfo>>(data) {
    private var layout = R.layout.item_home_recommend_banner
    var getActivity: (() -> FragmentActivity)? = null
    override fun show(context: Context, binding: ItemHomeRecommendBannerBinding, data: List<BannerInfo>?, position: Int) {
        if (data != null) {
            val vps = data.map {
                HomeRecommendBannerChildViewHolder(it)
            }

            // p is read here before any onPageSelected call on this bind, so a rebind starts from
            // the page that was last reported.
            binding.banner.set(vps, p).delay(5000).onPageTransformer { view: View, f: Float ->
                BannerTransformer.transformerCard1(view, f)

            }.onItemClicked { _, _, i ->
                SkipUtil.skip(data[i],"recommendBanner")
            }.onPageSelected {
                p = it
            }

        }
    }

    /**
     * Starts at 0 and is written only by the onPageSelected callback.
     */
    private var p = 0

    override fun setViewBinding(view: View): ItemHomeRecommendBannerBinding {
        return ItemHomeRecommendBannerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    fun onHiddenChanged(hidden: Boolean) {
        // The work is posted to the banner so it runs on the view's queue. start receives the
        // activity's lifecycleScope, which ties paging to that activity's lifecycle.
        binding.banner.post {
            if (hidden) {
                binding.banner.stop()
            } else {
                binding.banner.start(activity.lifecycleScope)
            }
        }
    }
}
