/*
 * Exposes the image two-button dialog binding's inflate function as a reusable singleton inflater.
 */
package com.jalmezo.plugin.task

import android.view.LayoutInflater
import com.jalmezo.plugin.task.databinding.DialogTaskImgTwoButtonBinding

internal object AdLoadFailDialogInflater : (LayoutInflater) -> DialogTaskImgTwoButtonBinding by DialogTaskImgTwoButtonBinding::inflate
