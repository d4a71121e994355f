/*
 * Shows account safety information. init hides the info group, the extra group and the cancel
 * button, then asks the view model for the safety info. A bus event with code 116 repeats that
 * request. Clicks on back and cancel go through onClick by view id, and cancel opens
 * SafeCancelActivity.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.mvvm.viewmodel.UserSafeViewModelImpl
import databinding.SafeActivityBinding
import app.user.contract.UserSafeView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeActivity : BaseActivity<SafeActivityBinding>(), UserSafeView {
    private val viewModel by lazy { ActivityViewModelProvider(this, 2)() as UserSafeViewModelImpl }
    override val inflate: (LayoutInflater) -> SafeActivityBinding = SafeActivityBinding::inflate

    override fun init() {
        // All three views start as GONE and take no layout space before the first request.
        binding.groupInfo.visibility = View.GONE
        binding.groupExtra.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE

        viewModel.getSafeInfo()

    }

    /**
     * # 单次点击事件ID绑定
     *
     * @param v 被点击的控件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {   // 返回
                this.finish()
            }
            R.id.tv_cancel -> {
                // Launched from whichever activity ActivityUtils reports as current; when that is
                // null, the tap does nothing.
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, SafeCancelActivity::class.java))
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            131 -> {
                val msg = event.data as String
            }
            116 -> {
                // Same request as in init, so the safety info is fetched again.
                viewModel.getSafeInfo()
            }
        }
    }

    /**
     * # 绑定监听
     *
     */
    override fun setListeners() {
        // 单次点击事件绑定
        binding.ivBack.setOnClickListener(this)
        // Both views share this activity as their listener, and onClick tells them apart by id.
        binding.tvCancel.setOnClickListener(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0x00

    }
}
