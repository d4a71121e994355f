/*
 * Fills the shared two-button layout with fixed payment-query texts. Both the left and right
 * buttons go to one handler. That handler calls MultiplexDialog.payResultDialogClick and then
 * dismisses the dialog.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.databinding.DialogSubtitleTwoButtonBinding

// region 查询支付结果弹窗

/**
 * 视图初始化
 */
private class PayResultDialogInit(private val payResultDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding>) : (DialogSubtitleTwoButtonBinding) -> Unit {
    override fun invoke(it: DialogSubtitleTwoButtonBinding) {
        it.title.text = "支付结果查询中"
        it.tvSubTitle.text = "您的订单正在查询支付结果请稍等~"
        it.tvLeft.text = "支付取消"
        it.tvRight.text = "我已支付"
        it.tvLeft.setOnClickListener { onPayResultClicked(payResultDialog) }
        it.tvRight.setOnClickListener { onPayResultClicked(payResultDialog) }
    }

    private fun onPayResultClicked(payResultDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding>) {
        // The callback is read from MultiplexDialog at tap time, not at setup, and nothing runs
        // when it is null.
        MultiplexDialog.payResultDialogClick?.invoke()
        payResultDialog.dismiss()
    }
}

// endregion 查询支付结果弹窗
