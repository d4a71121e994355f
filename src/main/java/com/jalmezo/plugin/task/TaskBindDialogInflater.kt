/*
 * Singleton inflater that delegates to DialogBindEmailBinding's inflate function.
 */
package com.jalmezo.plugin.task

import android.view.LayoutInflater
import taskbinding.DialogBindEmailBinding

internal object TaskBindDialogInflater : (LayoutInflater) -> DialogBindEmailBinding by DialogBindEmailBinding::inflate
