/*
 * Exposes DialogSubtitleOneButtonBinding.inflate as a function object mapping a LayoutInflater to
 * that binding, with no checks of its own.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.LayoutInflater
import com.dorvetec.mhqq.quaverix.databinding.DialogSubtitleOneButtonBinding

internal object ShowOrderUnconsumedTipDialogInflater: (LayoutInflater)-> DialogSubtitleOneButtonBinding {
    override fun invoke(i: LayoutInflater): DialogSubtitleOneButtonBinding = DialogSubtitleOneButtonBinding.inflate(i)
}
