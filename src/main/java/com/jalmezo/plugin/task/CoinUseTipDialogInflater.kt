package com.jalmezo.plugin.task

import android.view.LayoutInflater
import com.jalmezo.plugin.task.databinding.DialogTaskTwoButtonBinding

/**
 * 金币使用弹窗
 */
internal object CoinUseTipDialogInflater : (LayoutInflater) -> DialogTaskTwoButtonBinding by DialogTaskTwoButtonBinding::inflate
