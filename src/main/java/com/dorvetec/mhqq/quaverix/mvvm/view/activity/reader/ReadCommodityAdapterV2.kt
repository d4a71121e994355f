/*
 * Shows a list of purchase options (PayItem rows) with one selected row at a time, tracked both by
 * the `check` index and by the parallel `mark` flags. `set` loads new data and selects the first
 * row. `check` moves the selection and refreshes only the old and new rows. `show` reads `mark` to
 * pick highlight colors and reads the stored coupon to show a discount label. `setCoupon` redraws
 * every row. The colors of the corner tag depend on `type`, the row position and the item's
 * vipLevel.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import android.content.Context
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.melvitix.tools.R
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail

import databinding.ChapterPanelBinding

class ReadCommodityAdapterV2(
    context: Context,
    val type: String? = "vipActivity"
) : BaseRecyclerViewAdapter<ChapterPanelBinding, PayItem>(context) {

    /**
     * Index of the selected row, or -1 after clearing. Assigning it directly leaves `mark` and the
     * rows unchanged; `check()` keeps all three in step.
     */
    var check = 0
    /**
     * One flag per item, rebuilt by `set`. `show` only applies selection colors when the position
     * falls within its indices.
     */
    private val mark = mutableListOf<Boolean>()
    private var couponDetail: CouponDetail? = null

    /**
     * With 3 items and check 0, check(2) turns mark into [false, false, true] and refreshes rows 0
     * and 2. Passing the current index, or any out-of-range value other than -1, does nothing.
     */
    fun check(value: Int) {
        if (value != check && value in 0 until itemCount) {
            val count = itemCount
            val old = check
            if (value in 0 until count) {
                // The old index can be -1 after a clear, so it is only unflagged when it points at
                // a real row.
                if (old in 0 until count) {
                    mark[old] = false
                    notifyItemChanged(check)
                }
                mark[value] = true
                check = value
                notifyItemChanged(value)
                // Returning here keeps a successful move from reaching the clearing branch below.
                return
            }
        }
        // -1 clears the current selection
        if (value == -1) {
            // Clears every flagged row, so a stray second flag is also removed and refreshed.
            mark.forEachIndexed { index, selected ->
                if (selected) {
                    mark[index] = false
                    check = -1
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Resets the selection whenever the data is replaced, so `mark` always has one entry per item.
     * With an empty list, `mark` ends up empty and `check` still reads 0.
     */
    override fun set(data: List<PayItem>, callback: ((List<PayItem>) -> Unit)?) {
        super.set(data, callback)
        check = 0
        mark.clear()
        // the first item starts selected
        repeat(data.size) { index -> mark.add(index == 0) }
    }

    /**
     * Redraws all rows because every row shows the coupon label.
     */
    fun setCoupon(coupon: CouponDetail?) {
        couponDetail = coupon
        notifyDataSetChanged()
    }

    /**
     * Text views whose source string is null or empty are hidden rather than left blank.
     */
    override fun show(binding: ChapterPanelBinding, data: PayItem, position: Int) {
        with(binding) {
            borderView.text = data.centerInfo
            borderView.isGone = data.centerInfo.isNullOrEmpty()
            statusCornerView.text = data.subTitleB
            statusCornerView.isGone = data.subTitleB.isNullOrEmpty()

            with(SpanUtils) {
                // Strikes through the whole of subTitleC. When it is null, nothing is loaded and
                // the next line hides the view.
                data.subTitleC?.toSpannableString {
                    setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                }?.load(originalPrice)
            }
            originalPrice.isGone = data.subTitleC.isNullOrEmpty()

            labelView.text = data.title
            priceView.text = data.showPrice
            badgeView.text = data.symbol

            // Paired by index with cornerColors: entry i of each list colors the same tag.
            val cornerBackgroundColors = arrayListOf(
                BaseExtension.getColor(R.color.buy_orange_2),
                BaseExtension.getColor(R.color.buy_orange_1),
            )
            val cornerColors = arrayListOf(
                BaseExtension.getColor(R.color.buy_orange_5),
                BaseExtension.getColor(R.color.buy_orange_4_8),
            )

            // vipLevel 7 uses its own colors for both tags and skips the position-based corner
            // colors.
            if (data.vipLevel == 7) {
                borderView.setBackgroundColor(BaseExtension.getColor(R.color.black_5_5))
                borderView.setTextColor(BaseExtension.getColor(R.color.buy_orange_7))
                statusCornerView.setBackgroundColor(BaseExtension.getColor(R.color.buy_orange_6))
                statusCornerView.setTextColor(BaseExtension.getColor(R.color.black_4_1))
            } else {
                borderView.setBackgroundColor(BaseExtension.getColor(R.color.buy_orange_6))
                borderView.setTextColor(BaseExtension.getColor(R.color.black_4_1))
                when {
                    // In the read dialog the colors shift down one row: position 1 uses index 0
                    // and position 2 uses index 1. Positions 0 and 3 and above are not recolored
                    // here.
                    type == "readBuyDialog" && (position - 1) in cornerBackgroundColors.indices -> {
                        val index = position - 1
                        statusCornerView.setBackgroundColor(cornerBackgroundColors[index])
                        statusCornerView.setTextColor(cornerColors[index])
                    }

                    // In the VIP activity, positions 0 and 1 take the two color pairs directly.
                    type == "vipActivity" && position in cornerBackgroundColors.indices -> {
                        statusCornerView.setBackgroundColor(cornerBackgroundColors[position])
                        statusCornerView.setTextColor(cornerColors[position])
                    }
                }
            }

            // Coupons of type 3 get no label. Other types show the amount as a percentage, so
            // amount 20 gives "20% OFF". No coupon hides the label.
            couponDetail?.let { coupon ->
                if (coupon.type != 3) {
                    couponView.isVisible = true
                    couponView.text = "${coupon.amount}% OFF"
                } else {
                    couponView.isGone = true
                }
            } ?: run {
                couponView.isGone = true
            }

            // Selected rows get the orange background and orange price. If the position has no
            // entry in `mark`, the colors are left unchanged.
            if (mark.isNotEmpty() && position in mark.indices) {
                if (mark[position]) {
                    cl.setBackgroundResource(R.drawable.shape_buy_bg_1_orange_f)
                    labelView.setTextColor(BaseExtension.getColor(R.color.text_3))
                    priceView.setTextColor(BaseExtension.getColor(R.color.buy_text_orange))
                    badgeView.setTextColor(BaseExtension.getColor(R.color.buy_text_orange))
                } else {
                    cl.setBackgroundResource(R.drawable.shape_buy_bg_1_white)
                    priceView.setTextColor(BaseExtension.getColor(R.color.text_2))
                    badgeView.setTextColor(BaseExtension.getColor(R.color.text_2))
                    labelView.setTextColor(BaseExtension.getColor(R.color.gray_1))
                }
            }

            onClick(cl, binding, data, position)
        }
    }

    /**
     * Binds an existing row view. The overload below inflates a new one.
     */
    override fun setViewBinding(view: View): ChapterPanelBinding {
        return ChapterPanelBinding.bind(view)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attach: Boolean,
    ): ChapterPanelBinding {
        return ChapterPanelBinding.inflate(inflater, parent, attach)
    }
}
