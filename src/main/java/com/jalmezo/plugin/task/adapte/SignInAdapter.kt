/*
 * Shows SignItem entries as item_sign_in rows. The coin count appears as text, and isSign picks
 * the icon loaded through Coil and the row's background color. Both binding hooks produce a
 * SignItemBinding on the same layout, so show works on rows from either path.
 */
package com.jalmezo.plugin.task.adapte

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import coil.load
import com.jalmezo.plugin.task.R
import com.jalmezo.plugin.task.bean.SignItem
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import v8.SignItemBinding

/**
 * 签到列表
 */
class SignInAdapter(context: Context) : BaseRecyclerViewAdapter<SignItemBinding, SignItem>(context) {
    override fun setViewBinding(view: View): SignItemBinding {
        return SignItemBinding.bind(view)
    }

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup, z: Boolean
    ): SignItemBinding {
        val inflate = inflater.inflate(R.layout.item_sign_in, parent, false)
        // When z is true the row is attached to parent; otherwise the caller is left to place it.
        if (z) parent.addView(inflate)
        return SignItemBinding.bind(inflate)
    }

    override fun show(binding: SignItemBinding, data: SignItem, position: Int) {
        val mBinding = binding
        val item = data
        mBinding.tvCoin.text = item.coin.toString()
        // Only values 0 and 1 are matched. Any other isSign value sets neither the icon nor the
        // background, so the row keeps whatever it showed before this bind.
        when (item.isSign) {
            0 -> {
                mBinding.icon.load(R.mipmap.icon_sign_in_day)
                mBinding.bg.setBackgroundColor(Color.parseColor("#F0F0F0"))
            }

            1 -> {
                mBinding.icon.load(R.mipmap.icon_sign_in_ed)
                mBinding.bg.setBackgroundColor(Color.parseColor("#F5F5F5"))
            }

        }
    }
}
