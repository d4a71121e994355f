/*
 * Inflation step for the payment-result query dialog: returns a DialogSubtitleTwoButtonBinding
 * inflated with no parent view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater

import com.dorvetec.mhqq.quaverix.databinding.DialogSubtitleTwoButtonBinding

// region 查询支付结果弹窗

/**
 * 视图填充
 */
private object PayResultDialogInflater : (LayoutInflater) -> DialogSubtitleTwoButtonBinding {
    override fun invoke(inflater: LayoutInflater): DialogSubtitleTwoButtonBinding {
        return DialogSubtitleTwoButtonBinding.inflate(inflater)
    }
}

// endregion 查询支付结果弹窗
