/*
 * Shows a single caption string in a scrolling marquee text view, using the caption layout unless
 * layout is changed.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.melvitix.reader.tools.base.BaseMultipleModel
import com.dorvetec.mhqq.quaverix.R
import databinding.CaptionBinding

class MarqueeTextViewHolder(data: String?) : BaseMultipleModel<ViewBinding, Any>(data) {
    var layout: Int = R.layout.caption

    override fun getViewType() = layout

    override fun onBindViewBinding(view: View): ViewBinding {
        return CaptionBinding.bind(view)
    }

    override fun onShow(
        context: Context,
        viewBinding: ViewBinding,
        data: Any?,
        position: Int,
    ) {
        viewBinding as CaptionBinding
        viewBinding.apply {
            // The data is cast to String?, so null clears the caption and any other type throws a
            // ClassCastException.
            captionText.text = data as String?
            // Selection starts the marquee scrolling
            captionText.isSelected = true
        }
    }
}
