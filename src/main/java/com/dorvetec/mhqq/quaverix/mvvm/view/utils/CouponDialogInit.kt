/*
 * Configures the coupon dialog after its binding is inflated: invoke resizes bgCoupon, loads
 * detail.img into it with Coil, attaches click handlers and calls VolcanoUtils.pageShow with the
 * activity's simple class name. Both handlers capture thisApply, the dialog being set up, so they
 * can dismiss it. Only the coupon tap invokes couponClick and SkipUtil.skipVipActivity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.DialogCouponDefaultBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.coupon.CouponDetail

// region 优惠券弹窗

private class CouponDialogInit(
    private val activity: FragmentActivity,
    private val detail: CouponDetail,
    private val couponClick: ((dialog: FastDialogFragment<*>, type: Int) -> Unit)?,
    private val thisApply: FastDialogFragment<DialogCouponDefaultBinding>
) :
    (DialogCouponDefaultBinding) -> Unit {
    /**
     * bgCoupon's layout params must be ConstraintLayout.LayoutParams, or the unchecked cast
     * throws. The margin step keeps the current top and bottom margins and sets left and right to
     * SizeUtils.getPx(38f).
     */
    override fun invoke(binding: DialogCouponDefaultBinding) {
        // region 设置布局

        (binding.bgCoupon.layoutParams as ConstraintLayout.LayoutParams).apply {
            // 左右边距改为 38，上下边距保持原值
            setMargins(
                SizeUtils.getPx(38f).toInt(),
                (binding.bgCoupon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                SizeUtils.getPx(38f).toInt(),
                (binding.bgCoupon.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            )
            // When one dimension is match-constraint, ConstraintLayout sizes bgCoupon at 300:380
            // width to height, so a 600 px wide coupon becomes 760 px tall.
            dimensionRatio = "300:380"
            // Assigning the params back makes the view request a new layout, so the new margins
            // and ratio take effect.
            binding.bgCoupon.layoutParams = this
        }

        // endregion 设置布局

        // region 设置监听器

        binding.bgCoupon.setOnClickListener { onCouponClicked(couponClick, thisApply, detail) }

        // endregion 设置监听器

        // region 设置图片

        val loader: ImageLoader = Coil.imageLoader(binding.bgCoupon.context)
        val builder = ImageRequest.Builder(binding.bgCoupon.context).data(detail.img).target(binding.bgCoupon)
        builder.placeholder(R.drawable.bg_tag_gray_dedede)
        builder.error(R.drawable.bg_tag_gray_dedede)
        // enqueue is asynchronous: the placeholder shows until the image loads, and the same gray
        // drawable stays if the load fails.
        loader.enqueue(builder.build())

        // endregion 设置图片

        // region 设置关闭按钮

        binding.ivClose.setOnClickListener { onCloseClicked(thisApply) }

        // endregion 设置关闭按钮

        VolcanoUtils.pageShow(
            mapOf(
                "couponShow" to "specialCoupon",
                "couponShowLocation" to activity.javaClass.simpleName
            )
        )
    }

    /**
     * 优惠券点的的回调
     * @param couponClick Function2<FastDialogFragment<*>, Int, Unit>?
     * @param dialog FastDialogFragment<*>
     * @param detail CouponDetail
     */
    private fun onCouponClicked(
        couponClick: ((dialog: FastDialogFragment<*>, type: Int) -> Unit)?,
        dialog: FastDialogFragment<*>,
        detail: CouponDetail
    ) {
        // The caller's callback runs first, while the dialog is still showing; dismiss comes last.
        couponClick?.invoke(dialog, detail.type)
        SkipUtil.skipVipActivity("specialCoupon")
        VolcanoUtils.pageClick("couponClick", "specialCouponClick")
        dialog.dismiss()
    }

    /**
     * 关闭优惠券的回调
     * @param dialog FastDialogFragment<*>
     */
    private fun onCloseClicked(dialog: FastDialogFragment<*>) {
        VolcanoUtils.pageClick("couponClick", "specialCouponClose")
        dialog.dismiss()
    }
}

// endregion 优惠券弹窗
