/*
 * Handles the update prompt's confirm click: it sets the shared flag, closes the dialog unless the
 * update is forced, logs the click, then runs onConfirm.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.utils

import android.view.View
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.business.VolcanoUtils
import kotlin.jvm.internal.Ref

internal class UpdateClickListener(
    val dismissedFlag: Ref.BooleanRef,
    val forced: Boolean,
    val fragment: FastDialogFragment<*>,
    val onConfirm: Function0<Unit>,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dismissedFlag.element = true
        if(!forced) {
            fragment.dismiss()
        }
        // The event name differs for forced and normal prompts; both report enterGp.
        VolcanoUtils.pageClick(if(forced){"forcedUpdatePageClick"} else{"updatePageClick"},"enterGp")
        onConfirm.invoke()
    }
}
