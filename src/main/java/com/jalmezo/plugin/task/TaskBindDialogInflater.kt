package com.jalmezo.plugin.task

import android.view.LayoutInflater
import com.jalmezo.plugin.task.databinding.DialogBindEmailBinding

/**
 * Calls the binding's inflate(LayoutInflater), so the view has no parent.
 */
internal object TaskBindDialogInflater : (LayoutInflater) -> DialogBindEmailBinding by DialogBindEmailBinding::inflate
