/*
 * Binds one hot-banner item: its thumbnail is loaded with Coil and its title and description are
 * shown. Click handling is handed to the base holder's onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View

import coil.Coil
import coil.request.ImageRequest

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ItemHomeHotBannerChildBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo

class HomeHotBannerChildViewHolder(data: BannerInfo?) :
    BaseMultipleViewHolder<ItemHomeHotBannerChildBinding, BannerInfo?>(data) {

    override var layout: Int = R.layout.item_home_hot_banner_child

    override fun setViewBinding(view: View): ItemHomeHotBannerChildBinding {
        return ItemHomeHotBannerChildBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotBannerChildBinding,
        data: BannerInfo?,
        position: Int
    ) {
        // A null bean still issues a request with null data, so the image relies on the
        // placeholder and error drawables, and both texts below are cleared.
        val ivIcon = binding.ivIcon
        Coil.imageLoader(ivIcon.context).enqueue(
            ImageRequest.Builder(ivIcon.context)
                .data(data?.thumb)
                .target(ivIcon)
                .placeholder(R.mipmap.image_placeholder)
                .error(R.mipmap.image_placeholder)
                .build()
        )
        binding.tvTitle.text = data?.title
        binding.tvSubTitle.text = data?.desc
        // Registers the cl layout through the base holder's onClick, passing only the view.
        onClick(binding.cl)
    }
}
