/*
 * Builds and shows the update-recommendation dialog from a Runnable, filled with the list carried
 * by the given ShelfUpdate.
 */
package com.quaverix.mvvm.view.activity

import androidx.room.s0_2
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.utils.toast
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ShelfUpdate
import com.dorvetec.mhqq.quaverix.mvvm.view.widget.dialog.UpdateRecommendDialog
import com.dorvetec.mhqq.quaverix.R

class UpdateRecommendRunnable(
    private val update: ShelfUpdate,
    private val activity: MainActivity
) : Runnable {

    override fun run() {
        // Helper, listener and items are all set before show attaches the dialog to MainActivity's
        // fragment manager; the toast follows the show call.
        UpdateRecommendDialog().apply {
            helper = s0_2(13)
            listener = MainActivityAction(this@UpdateRecommendRunnable.activity, 16)
            items = update.list
            show(this@UpdateRecommendRunnable.activity.supportFragmentManager)
            toast(BaseExtension.getString(R.string.update_recommend_shown), 1)
        }
    }
}
