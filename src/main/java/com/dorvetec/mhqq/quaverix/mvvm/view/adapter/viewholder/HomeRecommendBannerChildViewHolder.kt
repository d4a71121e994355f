/*
 * Binds one banner page: the BannerInfo thumb is loaded into ivIcon through Coil's shared image
 * loader, and the cl container is passed to the inherited onClick. HomeRecommendBannerViewHolder
 * builds one of these for each banner entry.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView

import coil.Coil
import coil.request.ImageRequest

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeRecommendBannerChildBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo

/**
 * The layout is a constructor parameter with a default, so a caller can choose another layout
 * without subclassing; setLayout can also replace it later.
 */
class HomeRecommendBannerChildViewHolder(data: BannerInfo?, private var layout: Int = R.layout.item_home_recommend_banner_child) :
    BaseMultipleViewHolder<ItemHomeRecommendBannerChildBinding, BannerInfo>(data) {
    override fun getLayout(): Int {
        return layout
    }

    override fun setLayout(layout: Int) {
        this.layout = layout
    }

    override fun setViewBinding(view: View): ItemHomeRecommendBannerChildBinding {
        return ItemHomeRecommendBannerChildBinding.bind(view)
    }

    override fun show(context: Context, binding: ItemHomeRecommendBannerChildBinding, data: BannerInfo?, position: Int) {
        val view: ImageView = binding.ivIcon
        Coil.imageLoader(view.context).enqueue(ImageRequest.Builder(view.context).data(data?.thumb).target(view).build())
        onClick(binding.cl)
    }
}
