/*
 * Handles clicks for SafeCancelActivity by index. Index 0 opens a dialog inflated from
 * TitleRowBinding, wires its views through SafeCancelDialogBinder with index 1, and shows it at
 * once. Any other index finishes the activity.
 */
package com.quaverix.mvvm.view.activity

import android.view.View
import com.melvitix.tools.base.dialog
import databinding.TitleRowBinding

/**
 * SafeCancel点击事件
 */
class SafeCancelClickListener(
    private val activity: SafeCancelActivity,
    private val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            //创建SafeCancelDialog安全取消对话框
            0 -> {
                val fragment = dialog(TitleRowBinding::inflate)
                fragment.onBinding(SafeCancelDialogBinder(activity = activity, fragment = fragment, index = 1))
                    .showNow(activity.supportFragmentManager)
            }

            else -> {
                //结束SafeCancelActivity
                activity.finish()
            }
        }
    }
}
