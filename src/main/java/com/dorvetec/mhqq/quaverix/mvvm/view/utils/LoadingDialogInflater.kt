/*
 * Inflation step for the generic loading dialog: returns DialogLoadingBinding.inflate(inflater),
 * so the layout is created without a parent view.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater

import com.dorvetec.mhqq.quaverix.databinding.DialogLoadingBinding

// region 通用等待中弹窗

/**
 * 视图填充
 */
private object LoadingDialogInflater : (LayoutInflater) -> DialogLoadingBinding {
    override fun invoke(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater)
    }
}

// endregion 通用等待中弹窗
