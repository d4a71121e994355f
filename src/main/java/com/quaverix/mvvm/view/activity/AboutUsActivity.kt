/*
 * Shows the about screen with its version text and tappable agreement and privacy links, and holds
 * a hidden tap gesture on the logo. Ten logo taps, each within 500 ms of the previous one, clear
 * the secure-window flag on every activity in ActivityUtils.list and store the screenshot setting
 * both in preferences and in Const. clickCount and lastClickTime carry the tap sequence from one
 * onClick call to the next.
 */
package com.quaverix.mvvm.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.MultiActionLambda
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.melvitix.tools.widget.span.SpanUtils
import com.dorvetec.mhqq.quaverix.R
import databinding.ActivityAboutBinding

class AboutUsActivity : BaseActivity<ActivityAboutBinding>() {

    private var clickCount = 0 // 点击次数
    private var lastClickTime: Long = 0 // 上次点击时间

    override val inflate: (LayoutInflater) -> ActivityAboutBinding = ActivityAboutBinding::inflate

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.includeLayout.cl)
        binding.includeLayout.titleText.text = getString(R.string.about_us_)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.logo_image -> {
                val currentTime = System.currentTimeMillis()
                // A gap of 500 ms or more restarts the count at 1, so the tap itself counts. For
                // example, taps at 0, 300 and 900 ms give counts 1, 2 and then 1 again.
                if (currentTime - lastClickTime < 500) {  // 假设每次点击间隔不超过500毫秒
                    clickCount++
                    if (clickCount >= 10 ) { // 连续点击10次
                        // The count is reset so that ten more quick taps are needed to fire the
                        // gesture again.
                        clickCount = 0
                        // 触发事件
                        ActivityUtils.list.forEach { item ->
                            item.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                            // The preference write, the Const flag and the toast sit inside the
                            // loop, so they run once for each activity in the list.
                            SharedPreferencesUtils.put("screenshot", true)
                            Const.screenshot = true
                            toast("开启")
                        }
                    }
                } else {
                    clickCount = 1 // 开始新的点击序列
                }
                lastClickTime = currentTime
            }
        }
    }

    override fun setListeners() {
        binding.logoImage.setOnClickListener(this)
        binding.includeLayout.iconImage.setOnClickListener(FinishClickListener(this, 0))
        binding.versionText.text = "V2.5.2"
        val string1 = getString(R.string.user_agreement)
        val string2 = getString(R.string.privacy_policy)
        val string3 = string1.plus("  ").plus(string2)
        val string4SpanBuilder = SpanUtils.toSpannableString(
            string3,
            MultiActionLambda(string1,2, string2,this)
        )
        SpanUtils.load(string4SpanBuilder, binding.tvAgreement)
    }
}
