/*
 * Binds the delayed coupon dialog using the same layout as the default coupon dialog, with these
 * differences. The image uses a 306:370 ratio and asymmetric side margins: 48 units on the left
 * and 21 on the right. Both the image tap and the close button call the optional `couponClick`,
 * then open the VIP screen tagged "delayCouponDialog", then dismiss, so closing also leads to the
 * VIP screen. A show event carrying the host activity's simple class name is sent once each time
 * the binding is set up.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import coil.Coil
import coil.request.ImageRequest

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogCouponDefaultBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail

private class CouponDialogDelayBindLambda(
    val activity: FragmentActivity,
    val couponDetail: CouponDetail,
    val couponClick: ((FastDialogFragment<*>, Int) -> Unit)?,
    val fragment: FastDialogFragment<DialogCouponDefaultBinding>
) : Function1<DialogCouponDefaultBinding, Unit> {

    override fun invoke(binding: DialogCouponDefaultBinding) {

        binding.apply {
            //红包优惠券背景
            bgCoupon.apply {
                // This cast throws unless the parent supplies ConstraintLayout params.
                val bgParams = layoutParams as ConstraintLayout.LayoutParams

                //比例
                bgParams.dimensionRatio = "306:370"
                // Top and bottom margins are read from the same params object before being
                // overwritten, so they stay unchanged.
                bgParams.setMargins(
                    SizeUtils.getPx(48.0f).toInt(),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    SizeUtils.getPx(21.0f).toInt(),
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                )
                layoutParams = bgParams

                // Order: the callback receives the still-showing dialog, then navigation and
                // logging happen, then the dialog is dismissed.
                setOnClickListener {
                    couponClick?.invoke(
                        fragment, couponDetail.type
                    )
                    SkipUtil.skipVipActivity("delayCouponDialog")
                    VolcanoUtils.pageClick("couponClick", "delayCouponClick")
                    fragment.dismiss()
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
            // Only the logged event name distinguishes a close from a tap on the image.
            ivClose.setOnClickListener {
                VolcanoUtils.pageClick("couponClick", "delayCouponClose")
                couponClick?.invoke(
                    fragment, couponDetail.type
                )
                SkipUtil.skipVipActivity("delayCouponDialog")
                fragment.dismiss()
            }
        }

        // The location value is the class name of the host activity, such as "SettingActivity".
        VolcanoUtils.pageShow(
            mapOf<String, String>(
                "couponShow" to "delayCoupon",
                "couponShowLocation" to activity.javaClass.simpleName
            )
        )
    }
}
