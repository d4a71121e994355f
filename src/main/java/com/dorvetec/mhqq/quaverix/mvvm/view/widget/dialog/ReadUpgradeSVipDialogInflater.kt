/*
 * Supplies DialogTimeLimitedUpgradeVipBinding.inflate as a function object, so it can be passed
 * wherever an inflate lambda is expected.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog

import android.view.LayoutInflater
import databinding.DialogTimeLimitedUpgradeVipBinding

object ReadUpgradeSVipDialogInflater : (LayoutInflater) -> DialogTimeLimitedUpgradeVipBinding {
    override fun invoke(inflater: LayoutInflater): DialogTimeLimitedUpgradeVipBinding = DialogTimeLimitedUpgradeVipBinding.inflate(inflater)
}
