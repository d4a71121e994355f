/*
 * Fills banner rows. show casts each row to CoverDetailBinding and BannerInfo, loads the thumb
 * image with Coil, sets the two texts and registers a click on the row's cl view. The two
 * setViewBinding overloads build the binding either from an existing view or by inflating
 * cover_detail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo
import databinding.CoverDetailBinding

/*
    轮播图适配器
 */
class BannerAdapter(context: Context) : BaseRecyclerViewAdapter<ViewBinding, Any?>(context) {

    override fun show(viewBinding: ViewBinding, data: Any?, position: Int) {

        viewBinding as CoverDetailBinding
        data as BannerInfo

        data.apply {
            val imageLoader = Coil.imageLoader(viewBinding.ivCover.context)
            val request = ImageRequest.Builder(viewBinding.ivCover.context).data(thumb)
            // The default drawable is shown both while the image loads and when the load fails.
            imageLoader.enqueue(request.target(viewBinding.ivCover).placeholder(R.drawable.image_default).error(R.drawable.image_default).build())

            // title goes to subtitleText and desc goes to titleText, so the view names do not
            // match the fields they show.
            viewBinding.subtitleText.text = title
            viewBinding.titleText.text = desc
        }

        onClick(viewBinding.cl, viewBinding, data, position)
    }

    override fun setViewBinding(view: View): ViewBinding {
        return CoverDetailBinding.bind(view)
    }

    override fun setViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        // Inflating with attachToRoot false still takes layout params from parent, and the view is
        // added only when the caller asks for it.
        val view = layoutInflater.inflate(R.layout.cover_detail, parent, false)
        if (attachToRoot) parent.addView(view)
        return CoverDetailBinding.bind(view)
    }
}
