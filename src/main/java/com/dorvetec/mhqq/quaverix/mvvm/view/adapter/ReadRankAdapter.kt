/*
 * Binds ranked comics into a list, each row showing a two-digit rank, a name, a description, a
 * view count and a cover. The rank comes from the adapter position, not from the bean, so the
 * order of the data decides the numbers. The first row gets distinct badge styling.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ReadRankBean
import databinding.RoundImageFourTextBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.dorvetec.mhqq.quaverix.R

class ReadRankAdapter(context: Context) : BaseRecyclerViewAdapter<ViewBinding, Any>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_read_rank, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        return RoundImageFourTextBinding.bind(view)
    }

    override fun setViewBinding(view: View): ViewBinding {
        return RoundImageFourTextBinding.bind(view)
    }

    override fun show(viewBinding: ViewBinding, item: Any, position: Int) {
        val binding = viewBinding as RoundImageFourTextBinding
        val bean = (item as ReadRankBean)
        binding.run {

            // Example: position 0 shows "01" and 9 shows "10". From position 99 on, the number
            // grows to three digits.
            tvLeft.text = String.format("%02d", position + 1)
            // Only the first row gets the badge background, white text and 16sp size; other rows
            // get a plain number, as a recycled first row may be bound to them.
            if (position == 0) {
                tvLeft.setBackgroundResource(R.drawable.icon_bg_read_hot_rank_star)
                tvLeft.setTextColor(Color.WHITE)
                tvLeft.textSize = 16f
            } else {
                tvLeft.background = null
                tvLeft.setTextColor(ContextCompat.getColor(tvLeft.context, R.color.text_3))
                tvLeft.textSize = 14f
            }

            // Name and description are set on every bind, as rows are reused.
            tvRight.text = bean.name
            tvBottom.text = bean.desc

            tvTopRight.text = "${bean.view}"
            // The cover fades in over 100 ms, and the placeholder covers both loading and failure.
            ivComicImage.load(bean.thumb) {
                crossfade(100)
                placeholder(R.mipmap.cover_placeholder)
                error(R.mipmap.cover_placeholder)
            }

            // Clicks on the whole row reach the base handler with the bean and its position.
            onClick(itemReadHotRankRoot, binding, bean, position)
        }
    }
}
