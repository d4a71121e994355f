/*
 * Binds a BannerInfo into a stretch-style banner item with a cover, a title and a description, and
 * wires the cl container for clicks through the base class's onClick. The layout field defaults to
 * banner_stretch_item and is what getViewType reports.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import databinding.BannerStretchBinding

class BannerStretchViewHolder(data: BannerInfo?) : BaseMultipleModel<ViewBinding, Any>(data) {

    override fun onBindViewBinding(view: View): ViewBinding {
        return BannerStretchBinding.bind(view)
    }

    override fun onShow(
        context: Context,
        viewBinding: ViewBinding,
        data: Any?,
        position: Int,
    ) {
        viewBinding as BannerStretchBinding
        val bannerInfo = data as BannerInfo?

        viewBinding.run {
            // With null data no view is filled in, yet the click on cl is still wired below.
            if (bannerInfo != null) {
                ivCover.load(bannerInfo.thumb) {
                    placeholder(R.mipmap.ic_placeholder)
                    error(R.mipmap.ic_placeholder)
                }
                title.text = bannerInfo.title
                desc.max = 5
                // A null desc leaves whatever text the view already had.
                bannerInfo.desc?.let {
                    desc.text = it
                }
            }
            onClick(cl)
        }
    }

    var layout: Int = R.layout.banner_stretch_item

    override fun getViewType() = layout
}
