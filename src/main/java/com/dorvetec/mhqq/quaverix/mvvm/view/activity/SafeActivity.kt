/*
 * Shows safety information from SafePresenter and keeps both content groups and the cancel button
 * hidden until the presenter responds. The close button finishes the screen, the cancel button
 * opens SafeCancelActivity, and event code 116 fetches the information again.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.databinding.ActivitySafeBinding
import presenter.SafePresenter
import presenter.SafeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeActivity : BaseActivity<ActivitySafeBinding>(), SafeView {

    override val inflate: (inflater: LayoutInflater) -> ActivitySafeBinding =
        ActivitySafeBinding::inflate
    private val presenter by lazy { SafePresenter(this) }

    override fun init() {
        // Hidden up front, so nothing shows before the result of getSafeInfo arrives.
        binding.group.isVisible = false
        binding.group1.isVisible = false
        binding.cancelButton.isVisible = false
        presenter.getSafeInfo()
    }

    override fun setListeners() {
        binding.closeButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.closeButton.id -> {
                finish()
            }
            binding.cancelButton.id -> {
                // Launched from whichever activity ActivityUtils reports as current. If that is
                // null, the safe call does nothing.
                ActivityUtils.currentActivity?.launchActivity(SafeCancelActivity::class.java)
            }
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when(event.code) {
            // Fetches the information again, so the screen reflects the change this event reports.
            116 -> {
                presenter.getSafeInfo()
            }
            131 -> {
                val msg = event.data as String
            }
            else -> {}
        }
    }
}
