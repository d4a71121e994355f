/*
 * Binds VIP purchase options into cards showing a title, a price, a symbol, an original price
 * text, optional tags and an optional coupon badge. set fills a flag list with the first item
 * checked. show picks each card's selected or plain style from that flag, colours the tags by
 * vipLevel, type and position, and shows the coupon's discount on every row. Layouts, drawables
 * and colours resolve through the tools library's R class imported here.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.R
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.log
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import databinding.CustomTextListBinding

class VipPayItemAdapter(context: Context) : BaseRecyclerViewAdapter<CustomTextListBinding, PayItem>(context) {

    /**
     * Only logged in show here. set leaves it unchanged, and row styling reads checkedStates
     * instead.
     */
    var selectedPosition = 0
    /**
     * Shared by all rows: when it is set, every card shows the same discount badge.
     */
    var coupon: CouponDetail? = null
    /**
     * Fixed to vipActivity, so show always takes the branch that colours the upper-right tag by
     * position.
     */
    val type: String? = "vipActivity"
    val checkedStates = ArrayList<Boolean>()

    override fun set(data: List<PayItem>, block: ((List<PayItem>) -> Unit)?) {
        super.set(data, block)

        // Example: three items give the flags [true, false, false], and empty data gives no flags.
        checkedStates.clear()
        data.forEachIndexed { index, _ ->
            checkedStates.add(index == 0)
        }
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): CustomTextListBinding {
        val view = inflater.inflate(R.layout.item_vip_pay, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        return CustomTextListBinding.bind(view)
    }

    override fun setViewBinding(view: View): CustomTextListBinding {
        return CustomTextListBinding.bind(view)
    }

    override fun show(viewBinding: CustomTextListBinding, item: PayItem, position: Int) {
        val binding = viewBinding as CustomTextListBinding
        val data = item as PayItem

        log("ReadCommoditySvipAdapterV2 show", "check = $selectedPosition position = $position")

        binding.run {

            ivLeft.text = data.centerInfo
            // The left tag hides when centerInfo is null or empty.
            val hasCenterInfo = !data.centerInfo.isNullOrEmpty()
            ivLeft.visibility = if (hasCenterInfo) View.VISIBLE else View.GONE

            tvUpperRight.text = data.subTitleB
            tvUpperRight.visibility =  if (data.subTitleB.isNullOrEmpty()) View.GONE else View.VISIBLE

            SpanUtils.run {
                // A null subTitleC loads nothing, and the line below then hides originalPrice.
                data.subTitleC?.toSpannableString {
                    setFontStyle(toString(), size = SizeUtils.getPx(16f))
                }?.load(originalPrice)
            }
            originalPrice.visibility =  if (data.subTitleC.isNullOrEmpty()) View.GONE else View.VISIBLE

            tvTitle.text = data.title
            tvSubtitle.text = data.showPrice
            tvSymbol.text = data.symbol

            // Background and text colours are paired by index, so entry 0 styles one badge and
            // entry 1 the next.
            val bgGradientColors = listOf<Int>(
                BaseExtension.getColor(R.color.vip_badge_bg_1),
                BaseExtension.getColor(R.color.vip_badge_bg_2))
            val textColors = listOf(
                BaseExtension.getColor(R.color.vip_badge_text_1),
                BaseExtension.getColor(R.color.vip_badge_text_2))

            // Level 7 gives both tags the tag colours. Other levels colour tvUpperRight by
            // position: under vipActivity, position 0 takes the first pair and position 1 the
            // second, and from position 2 on the tag keeps the colours the recycled view last had.
            // readBuyDialog shifts this by one.
            when(data.vipLevel) {
                7 -> {
                    val color = BaseExtension.getColor(R.color.vip_tag_bg)
                    val textColor = BaseExtension.getColor(R.color.vip_tag_text)
                    ivLeft.setBackgroundColor(color)
                    ivLeft.setTextColor(textColor)

                    tvUpperRight.setBackgroundColor(color)
                    tvUpperRight.setTextColor(textColor)
                }
                else -> {
                    val color = BaseExtension.getColor(R.color.vip_tag_bg)
                    val textColor = BaseExtension.getColor(R.color.vip_tag_text)
                    ivLeft.setBackgroundColor(color)
                    ivLeft.setTextColor(textColor)

                    when(type) {
                        "readBuyDialog" -> {
                            val index = position - 1
                            if (index >= 0 && index < bgGradientColors.size) {
                                tvUpperRight.setBackgroundColor(bgGradientColors[index])
                                tvUpperRight.setTextColor(textColors[index])
                            }
                        }
                        "vipActivity" -> {
                            if (position >= 0 && position < bgGradientColors.size) {
                                tvUpperRight.setBackgroundColor(bgGradientColors[position])
                                tvUpperRight.setTextColor(textColors[position])
                            }
                        }
                    }
                }
            }

            // Coupon discount badge, hidden for coupons of type 3
            coupon?.apply {
                if (this.type != 3) {
                    tvRightUp.visibility = View.VISIBLE
                    // Example: an amount of 20 shows "20% OFF".
                    tvRightUp.text = "${this.amount}% OFF"
                }else{
                    tvRightUp.visibility = View.GONE
                }
            } ?: run {
                tvRightUp.visibility = View.GONE
            }

            // Selected cards use the stroked background with accent price text, and the rest use
            // the dark background with a white price and a light title. Both branches set every
            // colour, so a recycled card never keeps the other style.
            if (checkedStates.isNotEmpty() && position >= 0 && position < checkedStates.size) {
                if (checkedStates[position]) {
                    cl.setBackgroundResource(R.drawable.shape_ff468d_stroke_16)
                    tvTitle.setTextColor(BaseExtension.getColor(R.color.text_3))
                    tvSubtitle.setTextColor(BaseExtension.getColor(R.color.accent))
                    tvSymbol.setTextColor(BaseExtension.getColor(R.color.accent))
                } else {
                    cl.setBackgroundResource(R.drawable.shape_333333_16)
                    tvSubtitle.setTextColor(BaseExtension.getColor(R.color.white))
                    tvSymbol.setTextColor(BaseExtension.getColor(R.color.white))
                    tvTitle.setTextColor(BaseExtension.getColor(R.color.text_light))
                }
            }

            // The whole card is the click target and is passed with its item and position.
            onClick(cl, binding, data, position)
        }

    }
}
