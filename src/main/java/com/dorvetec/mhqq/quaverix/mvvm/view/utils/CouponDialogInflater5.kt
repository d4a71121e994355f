/*
 * Function object that delegates directly to DialogCouponDefaultBinding.inflate and returns the
 * binding it produces.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater
import com.dorvetec.mhqq.quaverix.databinding.DialogCouponDefaultBinding

internal object CouponDialogInflater5: (LayoutInflater) -> DialogCouponDefaultBinding {
    override fun invoke(i: LayoutInflater): DialogCouponDefaultBinding = DialogCouponDefaultBinding.inflate(i)
}
