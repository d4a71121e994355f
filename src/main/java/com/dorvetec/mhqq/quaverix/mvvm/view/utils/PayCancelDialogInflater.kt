/*
 * Inflation step for the payment-cancel dialog: returns DialogPayCancelBinding.inflate(inflater),
 * a layout with no parent view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater

import com.dorvetec.mhqq.quaverix.databinding.DialogPayCancelBinding

// region 支付取消弹窗

/**
 * 视图填充
 */
private object PayCancelDialogInflater : (LayoutInflater) -> DialogPayCancelBinding {
    override fun invoke(inflater: LayoutInflater): DialogPayCancelBinding {
        return DialogPayCancelBinding.inflate(inflater)
    }
}

// endregion 支付取消弹窗
