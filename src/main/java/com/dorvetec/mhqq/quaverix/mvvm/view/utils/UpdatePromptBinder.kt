/*
 * Fills the update prompt: it shows the update text, hides the close button and switches the
 * confirm label when the update is forced, and wires both buttons. The shared flag, the fragment
 * and onConfirm pass through to UpdateClickListener.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import androidx.core.view.isGone
import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.R
import com.quaverix.mvvm.view.activity.MainActivity
import com.jalmezo.plugin.task.DialogCloseClickListener
import databinding.UpdatePromptBinding
import kotlin.Unit
import kotlin.jvm.internal.Ref

internal class UpdatePromptBinder(
    val updateContent: String,
    val forced: Boolean,
    val activity: MainActivity,
    val dismissedFlag: Ref.BooleanRef,
    val fragment: FastDialogFragment<*>,
    val onConfirm: Function0<Unit>, ) : Function1<UpdatePromptBinding, Unit> {

    override fun invoke(binding: UpdatePromptBinding) {
        binding.run {
            tvContent.text = updateContent
            // With forced set to true, the close button is gone, so the user cannot close a forced
            // prompt from here.
            btnClose.isGone = forced
            tvConfirm.run {
                text = if(forced) {
                    activity.getString(R.string.forced_update)
                } else {
                    activity.getString(R.string.update_now)
                }
                setOnClickListener(UpdateClickListener(dismissedFlag,forced,fragment,onConfirm))
            }
            btnClose.run {
                // The listener stays attached even when the button is hidden, so it only fires for
                // prompts that are not forced.
                setOnClickListener(DialogCloseClickListener(fragment,8))
            }
        }
    }
}
