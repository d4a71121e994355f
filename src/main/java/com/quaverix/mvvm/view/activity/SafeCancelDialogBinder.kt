/*
 * Fills in a dialog's views after inflation, choosing the layout by index. Index 0 treats the
 * binding as ConfirmDialogBinding and sets its message and confirm button. Any other value treats
 * it as TitleRowBinding and sets the title plus two click handlers. Each handler gets the same
 * fragment, so it can act on the dialog that is showing.
 */
package com.quaverix.mvvm.view.activity

import com.melvitix.tools.base.FastDialogFragment
import com.dorvetec.mhqq.quaverix.R
import databinding.ConfirmDialogBinding
import databinding.TitleRowBinding

/**
 * 安全取消对话框的绑定回调
 */
class SafeCancelDialogBinder(
    private val activity: SafeCancelActivity,
    private val fragment: FastDialogFragment<*>,
    private val index: Int,
) : (Any?) -> Unit {
    /**
     * binder is force-unwrapped and cast, so a null binding, or a binding whose type does not
     * match the index, throws.
     */
    override fun invoke(binder: Any?) {
        when (index) {
            //安全取消对话框，ConfirmDialogBinding
            0 -> {
                (binder!! as ConfirmDialogBinding).run {
                    messageText.text = activity.getString(R.string.may_i_cancel)
                    confirmButton.apply {
                        text = activity.getString(R.string.ok_got_it)
                        setOnClickListener(FragmentClickListener(fragment, 5))
                    }
                }
            }

            else -> {
                //安全取消对话框，TitleRowBinding
                (binder!! as TitleRowBinding).run {
                    titleText.text = activity.getString(R.string.safety_bottom_line)
                    subtitleText.apply {
                        setOnClickListener(DialogActionClickListener(
                            activity,
                            fragment,
                            3
                        ))
                    }
                    countText.apply {
                        setOnClickListener(FragmentClickListener(fragment, 6))
                    }
                }
            }
        }
    }
}
