/*
 * Renders PayItem payment options as cards. show sets the price, title and symbol texts and
 * switches between headerLayout and cardLayout according to isDiscount. It picks an avatar from
 * the row position and builds two styled strings with SpanUtils. Taps go through the base
 * adapter's onClick.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import databinding.ChapterItemBinding2

class PayItemAdapter(context: Context) : BaseRecyclerViewAdapter<ChapterItemBinding2, PayItem>(context) {

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ChapterItemBinding2 {
        val view = inflater.inflate(R.layout.item_pay_chapter, parent, false)
        if (attachToRoot) {
            parent.addView(view)
        }
        val b = ChapterItemBinding2.bind(view)
        return b
    }


    override fun show(viewBinding: ChapterItemBinding2, data: PayItem, position: Int) {
        // When price is null, statusText keeps whatever text the reused view already had.
        data.price?.let {
            viewBinding.statusText.text=it
        }
        // isDiscount 1 shows headerLayout and hides cardLayout; any other value does the reverse.
        if(data.isDiscount == 1 ){
            viewBinding.headerLayout.visibility=View.VISIBLE
            viewBinding.cardLayout.visibility=View.GONE
        }else{
            viewBinding.headerLayout.visibility=View.GONE
            viewBinding.cardLayout.visibility=View.VISIBLE
        }
        // Icon depends on the item's position in the list
        if (getData().size >= position + 1) {
            // Positions 0 to 5 map to pay_avatar_1 to pay_avatar_6, and any higher position reuses
            // pay_avatar_6; the guard above holds only for indexes inside getData(), e.g. a list
            // of 4 allows 0 to 3.
            when (position) {
                0 -> viewBinding.avatarImage.setImageResource(R.mipmap.pay_avatar_1)
                1 -> viewBinding.avatarImage.setImageResource(R.mipmap.pay_avatar_2)
                2 -> viewBinding.avatarImage.setImageResource(R.mipmap.pay_avatar_3)
                3 -> viewBinding.avatarImage.setImageResource(R.mipmap.pay_avatar_4)
                4 -> viewBinding.avatarImage.setImageResource(R.mipmap.pay_avatar_5)
                5 -> viewBinding.avatarImage.setImageResource(R.mipmap.pay_avatar_6)
                else -> viewBinding.avatarImage.setImageResource(R.mipmap.pay_avatar_6)
            }
        }
        val hint = viewBinding.timeText
        val textLayout = viewBinding.cardLayout
        val headerLayout = viewBinding.headerLayout

        hint.text = data.title
        viewBinding.countText.text = data.showPrice
        viewBinding.titleText.text=data.symbol
        if(data.isDiscount == 1 ){
            headerLayout.visibility=View.VISIBLE
            textLayout.visibility=View.GONE
        }else{
            headerLayout.visibility=View.GONE
            textLayout.visibility=View.VISIBLE
        }
        // The subtitle is the symbol followed by subTitleC, styled in theme_color at size 24f;
        // e.g. symbol "$" and subTitleC "9.99" give "$9.99".
        SpanUtils.load(
            SpanUtils.toSpannableString((data.symbol+data.subTitleC)
        ) {
            with(SpanUtils) { setFontStyle(data.symbol+data.subTitleC, BaseExtension.getColor(R.color.theme_color), 24f) }
        }, viewBinding.subtitleText)
        // A ".00" suffix is appended to the price; for symbol "$" and showPrice "30" the text is
        // "$30.00", with "$30" styled in text_3 at 48f and ".00" in vip2.
        SpanUtils.load(
            SpanUtils.toSpannableString(
                (data.symbol+data.showPrice+".00")
                   ){
            with(SpanUtils) { setFontStyle(data.symbol+data.showPrice, BaseExtension.getColor(R.color.text_3), 48f) }
             with(SpanUtils) { setFontStyle(".00", BaseExtension.getColor(R.color.vip2)) }
        }, viewBinding.priceText)

        onClick(viewBinding.contentLayout, viewBinding, data, position)
    }

    override fun setViewBinding(itemView: View): ChapterItemBinding2 {
        val viewBinding = ChapterItemBinding2.bind(itemView)
        return viewBinding
    }


}
