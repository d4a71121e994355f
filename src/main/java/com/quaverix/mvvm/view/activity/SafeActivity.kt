package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.a_2
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.R
import com.dorvetec.mhqq.quaverix.databinding.ActivitySafeBinding
import app.user.contract.UserSafeView
import app.user.contract.UserSafeViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeActivity : BaseActivity<ActivitySafeBinding>(), UserSafeView {
    private val viewModel: UserSafeViewModel by lazy { ViewModelProvider(this)[UserSafeViewModel::class.java] }
    override val inflate: (LayoutInflater) -> ActivitySafeBinding = ActivitySafeBinding::inflate

    override fun init() {
        // The info, extra and cancel views start hidden before the first safe-info request is
        // sent.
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
        // Back closes this screen, and cancel opens SafeCancelActivity from whichever activity is
        // current.
        when (v?.id) {
            R.id.iv_back -> {   // 返回
                this.finish()
            }
            R.id.tv_cancel -> {
                // Nothing opens when no current activity is tracked.
                ActivityUtils.currentActivity?.let {
                    a_2.u(it, SafeCancelActivity::class.java)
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
            // Event 116 reloads the safe info with the same request made in init.
            116 -> {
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
        binding.tvCancel.setOnClickListener(this)
    }

    companion object {
        const val DEFAULT_INDEX = 0x00

    }
}
