/*
 * Turns a list of BannerInfo into an auto-scrolling banner carousel. Each banner is wrapped as a
 * MultiTypeViewHolder with the banner_item7 layout. The wrapped list goes to bannerView with
 * startPosition, a delay, a click listener and a page-selected callback, and the carousel is
 * started in the activity's lifecycleScope. startPosition is the only state kept between binds.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.adapter.MultiTypeViewHolder
import databinding.BannerBinding

class BannerContainerViewHolder(val activity: FragmentActivity, infoList: List<BannerInfo>?) :
    BaseMultipleModel<ViewBinding, Any>(infoList) {
    /**
     * The page-selected callback writes this, so a later bind resumes the carousel on the page
     * last shown instead of the first one.
     */
    var startPosition: Int = 0

    var layout: Int = R.layout.banner

    override fun getViewType() = layout

    override fun onBindViewBinding(view: View): ViewBinding {
        return BannerBinding.bind(view)
    }

    override fun onShow(
        context: Context,
        viewBinding: ViewBinding,
        data: Any?,
        position: Int,
    ) {
        viewBinding as BannerBinding
        val bannerList = data as List<BannerInfo>? ?: return
        val dataList = bannerList.map {
            MultiTypeViewHolder(it, 7).apply { layoutId = R.layout.banner_item7 }
        }
        viewBinding.bannerView.set(dataList, startPosition)
            .delay(5000)
            .onItemClicked(BannerClickListener(bannerList, 1))
            .onPageSelected {
                // 滑动监听
                startPosition = it
            }
            .start(activity.lifecycleScope)


    }
}
