/*
 * Binds the coupon dialog in one of two variants chosen by kind: 0 gives the delayed-coupon layout
 * and any other value the special-coupon layout. Each variant reshapes and re-margins the coupon
 * image, wires its click and the close button, loads detail.img with Coil and reports a page-show
 * event. All of this runs inside invoke, so every call re-applies the layout and logs the event
 * again.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.business.VolcanoUtils
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail
import com.jalmezo.plugin.task.DialogCloseClickListener
import coil.Coil
import coil.request.ImageRequest
import databinding.CouponDialogBinding
import kotlin.Unit

/**
 * fragment is the dialog this binder is attached to; it is handed to both click listeners, along
 * with callback and detail for the image click.
 */
internal class CouponDialogBinder(
    private val activity: FragmentActivity,
    val detail: CouponDetail,
    val callback: Function2<FastDialogFragment<*>, Int, Unit>,
    val fragment: FastDialogFragment<*>,
    val kind: Int,
) : Function1<CouponDialogBinding, Unit> {

    override operator fun invoke(binding: CouponDialogBinding) {
        when (kind) {
            0 -> {
                //延时优惠券
                binding.ivCoupon.run {
                    // The cast requires ivCoupon to sit directly inside a ConstraintLayout, or it
                    // throws ClassCastException. The params are changed in place and assigned
                    // back, so the view lays out again with the new ratio.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "306:370"
                    }.also {
                        val startMargin = SizeUtils.getPx(48f).toInt()
                        // Top and bottom margins are read back from the same params object, so
                        // only the horizontal margins change; the 0 fallback applies only if the
                        // params are not margin params.
                        val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                            ?: 0
                        val endMargin = SizeUtils.getPx(21f).toInt()
                        val bottomMargin =
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                        // The margins are set on it before the outer assignment completes, so they
                        // take effect in the same layout pass as the ratio.
                        it.setMargins(
                            startMargin,
                            topMargin,
                            endMargin,
                            bottomMargin
                        )
                    }
                }
                binding.ivCoupon.run {
                    // The delayed variant passes 2 to MultiClickListener; the special variant
                    // passes 0.
                    setOnClickListener(MultiClickListener(callback, fragment, detail, 2))
                }
                binding.ivCoupon.run {
                    // The empty drawable shows both while the image loads and when loading fails.
                    val request = ImageRequest.Builder(context)
                        .data(detail.img)
                        .target(this)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.empty)
                        .build()
                    // enqueue returns at once and the image is set later, so the rest of invoke
                    // never waits on the load.
                    Coil.imageLoader(context).enqueue(request)
                }
                binding.ivClose.run {
                    // The close button gets DialogCloseClickListener with the same fragment and 9
                    // here, and 6 in the special branch.
                    setOnClickListener(DialogCloseClickListener(fragment, 9))
                }
                // The location is the hosting activity's simple class name.
                VolcanoUtils.pageShow(
                    mapOf(
                        "couponShow" to "delayCoupon",
                        "couponShowLocation" to activity.javaClass.simpleName
                    )
                )
            }

            else -> {
                //特惠优惠券
                binding.ivCoupon.run {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        dimensionRatio = "300:380"
                    }.also {
                        // The special variant uses equal 38 start and end margins, where the
                        // delayed one uses 48 and 21.
                        val startMargin = SizeUtils.getPx(38f).toInt()
                        val topMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                            ?: 0
                        val endMargin = SizeUtils.getPx(38f).toInt()
                        val bottomMargin =
                            (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                        it.setMargins(
                            startMargin,
                            topMargin,
                            endMargin,
                            bottomMargin
                        )
                    }
                }
                binding.ivCoupon.run {
                    setOnClickListener(MultiClickListener(callback, fragment, detail, 0))
                }
                binding.ivCoupon.run {
                    val request = ImageRequest.Builder(context)
                        .data(detail.img)
                        .target(this)
                        .placeholder(R.drawable.empty)
                        .error(R.drawable.empty)
                        .build()
                    Coil.imageLoader(context).enqueue(request)
                }
                binding.ivClose.run {
                    setOnClickListener(DialogCloseClickListener(fragment, 6))
                }
                VolcanoUtils.pageShow(
                    mapOf(
                        "couponShow" to "specialCoupon",
                        "couponShowLocation" to activity.javaClass.simpleName
                    )
                )
            }
        }
    }
}
