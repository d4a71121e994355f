/*
 * Binds the default coupon dialog. The coupon image view gets 48-unit side margins (converted by
 * `SizeUtils.getPx`) and a fixed 278:358 aspect ratio, while its existing top and bottom margins
 * are kept. The image is loaded from `couponDetail.img` with Coil, using a gray drawable as both
 * placeholder and error. A tap on the image passes the dialog and coupon type to the optional
 * `couponClick` but does not dismiss here, leaving that to the callback. The close button reports
 * an event, calls the same callback and then dismisses.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import coil.Coil
import coil.request.ImageRequest

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogCouponDefaultBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail

private class CouponDialogBindLambda(
    val couponDetail: CouponDetail,
    val couponClick: ((FastDialogFragment<*>, Int) -> Unit)?,
    val fragment: FastDialogFragment<DialogCouponDefaultBinding>
) : Function1<DialogCouponDefaultBinding, Unit> {

    override fun invoke(binding: DialogCouponDefaultBinding) {
        binding.apply {
            //红包优惠券背景
            bgCoupon.apply {

                // This cast throws if the view's parent does not supply ConstraintLayout params.
                // The dimension ratio set below only takes effect inside a ConstraintLayout.
                val bgParams = layoutParams as ConstraintLayout.LayoutParams
                bgParams.setMargins(
                    SizeUtils.getPx(48.0f).toInt(),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    SizeUtils.getPx(48.0f).toInt(),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                //比例
                bgParams.dimensionRatio = "278:358"

                // Assigning the params back makes the view apply the new margins and ratio.
                layoutParams = bgParams

                setOnClickListener {
                    // If no callback was given, the tap only logs the click.
                    couponClick?.invoke(
                        fragment, couponDetail.type
                    )

                    VolcanoUtils.pageClick("couponClick", "firstCouponClick")
                }
                Coil.imageLoader(context).enqueue(
                    ImageRequest.Builder(context)
                        .data(couponDetail.img)
                        .target(this)
                        .placeholder(R.drawable.bg_tag_gray_dedede)
                        .error(R.drawable.bg_tag_gray_dedede)
                        .build()
                )
            }
            ivClose.setOnClickListener {
                VolcanoUtils.pageClick("couponClick", "firstCouponClose")
                couponClick?.invoke(
                    fragment, couponDetail.type
                )

                // The callback runs before dismissal, so it still receives a dialog that is
                // showing.
                fragment.dismiss()
            }
        }
    }
}
