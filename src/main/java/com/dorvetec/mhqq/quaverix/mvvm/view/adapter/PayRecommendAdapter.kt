/*
 * Lays out recommended comics three to a row, each card showing a cover, a title and its
 * categories. onCreateViewHolder derives a shared card width from the parent's measured width, and
 * show applies that width to each card before filling it.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.base.BaseViewHolder
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import databinding.RoundImageTwoTextBinding
import androidx.viewbinding.ViewBinding
import com.dorvetec.mhqq.quaverix.R

class PayRecommendAdapter(context: FragmentActivity): BaseRecyclerViewAdapter<ViewBinding, Any>(context) {

    /**
     * Card width in pixels. It is 0 until the first onCreateViewHolder call and is overwritten on
     * each later call.
     */
    var itemWidth = 0

    override fun setViewBinding(view: View): ViewBinding {
        return RoundImageTwoTextBinding.bind(view)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_pay_recommend, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        return RoundImageTwoTextBinding.bind(view)
    }

    override fun show(viewBinding: ViewBinding, item: Any, position: Int) {
        val binding = viewBinding as RoundImageTwoTextBinding
        val comic = (item as PayRecommendComic)
        binding.run {
            // New params are made on each bind, so the width follows the latest itemWidth while
            // the height fills the parent.
            clPayRecommend.layoutParams =
                ConstraintLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            ivRecommend.load(comic.thumb) {
                placeholder(R.mipmap.cover_placeholder)
                error(R.mipmap.cover_placeholder)
            }
            tvTitle.text = comic.title
            // Example: the categories ["Action", "Drama"] show as "Action Drama".
            val categories = comic.categories.joinToString(" ")
            tvCategories.text = categories

            onClick(clPayRecommend, binding, comic, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Three items share the row width minus the margins
        val margin = SizeUtils.getPx(18f).toInt()
        // Example: a 1080px parent with 18dp converting to 54px gives (1080 - 54) / 3 = 342px per
        // card, and integer division drops any remainder.
        val width = parent.measuredWidth - margin
        itemWidth = width / 3
        return super.onCreateViewHolder(parent, viewType)
    }

}
