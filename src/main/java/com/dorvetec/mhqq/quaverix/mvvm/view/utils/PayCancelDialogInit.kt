/*
 * Wires the three buttons of the payment-cancel dialog. The reselect and close buttons only
 * dismiss. The repayment button first invokes the optional payCancelDialogClick and then dismisses
 * the captured dialog.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.databinding.DialogPayCancelBinding

// region 支付取消弹窗

/**
 * 视图初始化
 */
private class PayCancelDialogInit(
    private val payCancelDialog: FastDialogFragment<DialogPayCancelBinding>,
    private val payCancelDialogClick: (() -> Unit)?,
) : (DialogPayCancelBinding) -> Unit {
    override fun invoke(it: DialogPayCancelBinding) {
        it.tvReselect.setOnClickListener { onDismissClicked(payCancelDialog) }
        it.ivClose.setOnClickListener { onDismissClicked(payCancelDialog) }
        it.btnRepayment.setOnClickListener { onRepaymentClicked(payCancelDialogClick, payCancelDialog) }
    }

    private fun onDismissClicked(payCancelDialog: FastDialogFragment<DialogPayCancelBinding>) {
        payCancelDialog.dismiss()
    }

    private fun onRepaymentClicked(payCancelDialogClick: (() -> Unit)?, payCancelDialog: FastDialogFragment<DialogPayCancelBinding>) {
        // The callback runs before dismiss, while the dialog is still showing. When it is null,
        // the repayment button acts like close.
        payCancelDialogClick?.invoke()
        payCancelDialog.dismiss()
    }
}

// endregion 支付取消弹窗
