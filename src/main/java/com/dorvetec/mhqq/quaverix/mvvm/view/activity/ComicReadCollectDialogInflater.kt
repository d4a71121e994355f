/*
 * Wraps inflation of the exit-read collect dialog's view binding as a function object, so it can
 * be passed where a LayoutInflater-to-binding function is expected.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import com.dorvetec.mhqq.quaverix.databinding.DialogExitReadCollectBinding

/**
 * 退出阅读页收藏弹窗 - 实例化
 */
object ComicReadCollectDialogInflater : (LayoutInflater) -> DialogExitReadCollectBinding
{
    override fun invoke(layout: LayoutInflater): DialogExitReadCollectBinding
    {
        return DialogExitReadCollectBinding.inflate(layout)
    }
}
