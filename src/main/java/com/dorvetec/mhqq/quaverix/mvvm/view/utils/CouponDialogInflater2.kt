package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater

import com.dorvetec.mhqq.quaverix.databinding.DialogCouponDefaultBinding

/**
 * 优惠券弹窗布局
 */
private val couponDialogInflater2: (LayoutInflater) -> DialogCouponDefaultBinding =
    DialogCouponDefaultBinding::inflate
