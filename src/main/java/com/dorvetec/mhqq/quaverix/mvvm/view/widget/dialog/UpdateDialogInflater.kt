/*
 * Wraps DialogVersionBinding.inflate in a singleton function object that can serve as a dialog's
 * inflate lambda.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog

import android.view.LayoutInflater
import databinding.DialogVersionBinding

object UpdateDialogInflater : (LayoutInflater) -> DialogVersionBinding {
    override fun invoke(inflater: LayoutInflater): DialogVersionBinding = DialogVersionBinding.inflate(inflater)
}
