/*
 * Inflation step for the new-user gift success dialog: a stateless object that returns
 * DialogNewUserGetGoldSuccessBinding.inflate(inflater), giving a layout with no parent view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater

import com.dorvetec.mhqq.quaverix.databinding.DialogNewUserGetGoldSuccessBinding

// region 新人优惠礼包成功弹窗

/**
 * 弹窗视图的填充
 */
private object NewUserGiftDialogInflater : (LayoutInflater) -> DialogNewUserGetGoldSuccessBinding {
    override fun invoke(inflater: LayoutInflater): DialogNewUserGetGoldSuccessBinding {
        return DialogNewUserGetGoldSuccessBinding.inflate(inflater)
    }
}

// endregion 新人优惠礼包成功弹窗
