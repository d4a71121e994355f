/*
 * Singleton function object that inflates the ticket tip dialog binding from a LayoutInflater.
 */
package com.jalmezo.plugin.task

import android.view.LayoutInflater
import com.jalmezo.plugin.task.databinding.DialogTicketTipBinding

internal object TipDialogInflater : (LayoutInflater) -> DialogTicketTipBinding by DialogTicketTipBinding::inflate
