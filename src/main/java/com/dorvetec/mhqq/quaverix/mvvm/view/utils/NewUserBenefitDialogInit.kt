/*
 * Wires the confirm button of the new-user benefits dialog. The dialog and the optional
 * confirmBlock are captured when the class is built. A tap calls VolcanoUtils.pageClick, then
 * dismisses the dialog, then runs the block.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.databinding.DialogNewUserBenefitsBinding

// region 新人日赠金币

/**
 * 视图初始化
 * @property dialog FastDialogFragment<DialogNewUserBenefitsBinding>
 * @property confirmBlock Function0<Unit>?
 * @constructor
 */
private class NewUserBenefitDialogInit(
    private val dialog: FastDialogFragment<DialogNewUserBenefitsBinding>,
    private val confirmBlock: (() -> Unit)?
) : (DialogNewUserBenefitsBinding) -> Unit {

    override fun invoke(it: DialogNewUserBenefitsBinding) {
        it.tvConfirm.setOnClickListener { onConfirmClicked(dialog, confirmBlock) }
    }

    /**
     * 确定按钮的回调
     * @param dialog FastDialogFragment<*>
     * @param confirmBlock Function0<Unit>?
     */
    private fun onConfirmClicked(dialog: FastDialogFragment<*>, confirmBlock: (() -> Unit)?) {
        VolcanoUtils.pageClick("extDayGoldDeliveryClick", "confirmationClick")
        // Dismiss comes before confirmBlock, so the block runs after the dialog has been told to
        // close. A null block leaves the tap as only the pageClick call and the dismiss.
        dialog.dismiss()
        confirmBlock?.invoke()
    }
}

// endregion 新人日赠金币
