/*
 * Fills the gift success dialog after inflation. It shows gift.goldNum with a leading plus sign
 * and makes the confirm button dismiss the captured dialog. No other action is attached.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.databinding.DialogNewUserGetGoldSuccessBinding
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.NewUserGift

// region 新人优惠礼包成功弹窗

/**
 * 领取成功视图的初始化
 * @property gift NewUserGift
 * @property dialog FastDialogFragment<DialogNewUserGetGoldSuccessBinding>
 * @constructor
 */
private class NewUserGiftDialogInit(
    private val gift: NewUserGift,
    private val dialog: FastDialogFragment<DialogNewUserGetGoldSuccessBinding>
) : (DialogNewUserGetGoldSuccessBinding) -> Unit {
    override fun invoke(it: DialogNewUserGetGoldSuccessBinding) {
        // %s takes goldNum's string form, so a goldNum of 50 is shown as "+50".
        it.tvGoldNum.text = "+%s".format(gift.goldNum)
        it.tvConfirm.setOnClickListener { onConfirmClicked(dialog) }
    }

    /**
     * 确定按钮的回调
     * @param dialog FastDialogFragment<*>
     */
    private fun onConfirmClicked(dialog: FastDialogFragment<*>) {
        dialog.dismiss()
    }
}

// endregion 新人优惠礼包成功弹窗
