package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.content.DialogInterface

// region 新人优惠礼包成功弹窗

/**
 * 弹窗消失的回调
 * @property dismissBlock Function0<Unit>?
 * @constructor
 */
private class NewUserGiftDismissListener(private val dismissBlock: (() -> Unit)?) :
    (DialogInterface) -> Unit {
    /**
     * Runs on every dismissal, and does nothing when dismissBlock is null.
     */
    override fun invoke(di: DialogInterface) {
        dismissBlock?.invoke()
    }
}

// endregion 新人优惠礼包成功弹窗
