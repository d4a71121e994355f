package com.jalmezo.plugin.task

import android.view.LayoutInflater
import com.jalmezo.plugin.task.databinding.DialogTaskImgTwoButtonBinding

/**
 * 广告加倍领取
 */
internal object AdTaskDoubleDialogInflater : (LayoutInflater) -> DialogTaskImgTwoButtonBinding by DialogTaskImgTwoButtonBinding::inflate
