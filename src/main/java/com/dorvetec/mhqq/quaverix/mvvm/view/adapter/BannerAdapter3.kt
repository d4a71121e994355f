/*
 * Renders BannerInfo items in one of two row layouts, picked once by layoutType: 0 uses
 * GroupedRoundImageBinding and any other value uses CardItemBinding. Both setViewBinding overloads
 * follow the same rule, so show always gets the binding type it matches on. Each branch of show
 * sizes the cover from columns, loads thumb with a fallback image and fills the title and
 * categories. It switches the row to its alternate view when isLast is set. compact trades the
 * categories line for a two-line title.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

import coil.load

import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.BannerInfo

import databinding.CardItemBinding
import databinding.GroupedRoundImageBinding

/**
 * columns, compact and layoutType are fixed when the adapter is built, so every row in one adapter
 * shares the same layout and sizing.
 */
class BannerAdapter3(
    context: Context,
    val columns: Int,
    val compact: Boolean,
    val layoutType: Int
) : BaseRecyclerViewAdapter<ViewBinding, BannerInfo>(context) {


    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToParent: Boolean
    ): ViewBinding {
        return when (layoutType) {
            0 -> GroupedRoundImageBinding.inflate(inflater, parent, attachToParent)
            else -> CardItemBinding.inflate(inflater, parent, attachToParent)
        }
    }

    override fun setViewBinding(view: View): ViewBinding {
        return when (layoutType) {
            0 -> GroupedRoundImageBinding.bind(view)
            else -> CardItemBinding.bind(view)
        }
    }

    /**
     * Branches on the binding's runtime type; a binding of any other type is left unbound.
     */
    @SuppressLint("SetTextI18n")
    override fun show(binding: ViewBinding, data: BannerInfo, position: Int) {

        when (binding) {
            is CardItemBinding -> {
                // An isLast item hides the info block and the cover background and shows moreView
                // instead; INVISIBLE keeps each hidden view's layout space in both states.
                binding.infoView.visibility = if (data.isLast) View.INVISIBLE else View.VISIBLE
                binding.moreView.visibility = if (data.isLast) View.VISIBLE else View.INVISIBLE
                binding.bgView.background =
                    if (data.isLast) null else BaseExtension.getResDrawable(R.drawable.et_bg)


                binding.ivCover.also { imageView ->
                    imageView.layoutParams = (imageView.layoutParams
                            as ConstraintLayout.LayoutParams).also {
                        // With W = ViewUtils.getWidth(context), two to four columns subtract
                        // getPx(30) and getPx(12) per gap, then divide by columns + 0.5. For
                        // example, columns = 3, W = 1080, getPx(30) = 90 and getPx(24) = 72 give
                        // (1080 - 90 - 72) / 3.5 = 262. The extra half makes each cell narrower
                        // than an even split.
                        it.width = when {
                            // 如果列数为 1
                            columns == 1 -> (ViewUtils.getWidth(context) - SizeUtils.getPx(30f)).toInt()
                            // 如果列数在 2 和 4 之间（包括边界值）
                            columns in 2..4 -> ((ViewUtils.getWidth(context) - SizeUtils.getPx(30f)
                                    - SizeUtils.getPx((columns - 1) * 12)) / (columns + .5)).toInt()
                            // 如果列数为其他值
                            else -> ((ViewUtils.getWidth(context) - SizeUtils.getPx(78f)) / (columns + .5)).toInt()
                        }
                        // A ratio supplied by the item wins; otherwise two columns use 150:200 and
                        // every other count uses 100:133.
                        it.dimensionRatio = data.ratio ?: if (columns == 2) "w,150:200" else "w,100:133"
                    }
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                    // placeholder2 shows while loading and again if the load fails.
                    imageView.load(data.thumb) {
                        placeholder(R.drawable.placeholder2)
                        error(R.drawable.placeholder2)
                    }
                }

                binding.ivBadgeIcon.load(data.cornerMark)


                binding.tvTitle.also { textView ->
                    textView.text = data.title
                    // compact allows two title lines and hides the categories below; otherwise the
                    // title is one line.
                    textView.maxLines = if (compact) 2 else 1
                }

                binding.tvCategories.also {
                    // Null categories give an empty string; names are joined with single spaces.
                    it.text = data.categories?.joinToString(" ") ?: ""
                    it.visibility = if (compact || data.isLast) View.GONE else View.VISIBLE
                }

                // The whole card root goes to the base adapter's onClick together with the item
                // and position.
                onClick(binding.root, binding, data, position)
            }
            is GroupedRoundImageBinding -> {
                binding.firstGroup.visibility = if (data.isLast) View.INVISIBLE else View.VISIBLE
                binding.secondGroup.visibility = if (data.isLast) View.VISIBLE else View.INVISIBLE


                // Sizing, ratio and image loading repeat the card branch exactly, so a change to
                // one must be mirrored in the other.
                binding.photoImage.also { imageView ->
                    imageView.layoutParams = (imageView.layoutParams
                            as ConstraintLayout.LayoutParams).also {
                        it.width = when {
                            // 如果列数为 1
                            columns == 1 -> (ViewUtils.getWidth(context) - SizeUtils.getPx(30f)).toInt()
                            // 如果列数在 2 和 4 之间（包括边界值）
                            columns in 2..4 -> ((ViewUtils.getWidth(context) - SizeUtils.getPx(30f)
                                    - SizeUtils.getPx((columns - 1) * 12)) / (columns + .5)).toInt()
                            // 如果列数为其他值
                            else -> ((ViewUtils.getWidth(context) - SizeUtils.getPx(78f)) / (columns + .5)).toInt()
                        }
                        it.dimensionRatio = data.ratio ?: if (columns == 2) "w,150:200" else "w,100:133"
                    }
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                    imageView.load(data.thumb) {
                        placeholder(R.drawable.placeholder2)
                        error(R.drawable.placeholder2)
                    }
                }




                // Here subtitleText carries the title, and titleText carries the categories.
                binding.subtitleText.also { textView ->
                    textView.text = data.title
                    textView.maxLines = if (compact) 2 else 1
                }

                binding.titleText.also {
                    it.text = data.categories?.joinToString(" ") ?: ""
                    it.visibility = if (compact || data.isLast) View.GONE else View.VISIBLE
                }

                onClick(binding.root, binding, data, position)
            }
        }



    }

}
