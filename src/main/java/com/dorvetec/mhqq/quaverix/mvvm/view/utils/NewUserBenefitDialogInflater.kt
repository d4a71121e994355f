/*
 * Inflation step for the new-user benefits dialog: a stateless object that turns a LayoutInflater
 * into a parentless DialogNewUserBenefitsBinding, so one instance serves any number of dialogs.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater

import com.dorvetec.mhqq.quaverix.databinding.DialogNewUserBenefitsBinding

// region 新人日赠金币

/**
 * 视图填充
 */
private object NewUserBenefitDialogInflater : (LayoutInflater) -> DialogNewUserBenefitsBinding {
    override fun invoke(inflater: LayoutInflater): DialogNewUserBenefitsBinding {
        return DialogNewUserBenefitsBinding.inflate(inflater)
    }
}

// endregion 新人日赠金币
