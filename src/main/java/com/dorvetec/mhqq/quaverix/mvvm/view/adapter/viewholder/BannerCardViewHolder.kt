/*
 * Binds one BannerInfo into a banner card: the cover loads from its thumb with a placeholder while
 * loading and on failure, the title is filled in, and the root goes to the base class's onClick.
 * getViewType reports the layout field, which is 0 until a caller sets it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import coil.load
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import databinding.BannerCardBinding

class BannerCardViewHolder(data: Any?) : BaseMultipleModel<ViewBinding, Any>(data) {
    var layout: Int = 0

    override fun getViewType() = layout

    override fun onBindViewBinding(view: View): ViewBinding {
        return BannerCardBinding.bind(view)
    }

    override fun onShow(
        context: Context,
        viewBinding: ViewBinding,
        data: Any?,
        position: Int,
    ) {
        viewBinding as BannerCardBinding
        // A null item returns early, leaving the views and click handling untouched.
        val bannerInfo = data as BannerInfo? ?: return
        viewBinding.apply {
            ivCover.load(bannerInfo.thumb) {
                placeholder(R.mipmap.ic_placeholder)
                error(R.mipmap.ic_placeholder)
            }
            title.text = bannerInfo.title
            onClick(root)
        }
    }
}
