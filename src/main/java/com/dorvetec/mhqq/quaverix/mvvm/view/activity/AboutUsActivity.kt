/*
 * Shows the about screen with its title, version text and a tappable agreement line, and holds a
 * hidden gesture on the logo. Taps on iv_logo are timed against the previous tap. Ten quick taps
 * in a row clear FLAG_SECURE on every activity in ActivityUtils.list. They also store the
 * screenshot preference and set Const.screenshot, so screenshots stay allowed beyond this screen.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.melvitix.tools.Const
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.toast
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.span.SpanUtils

import com.dorvetec.mhqq.quaverix.databinding.ActivityAboutBinding

class AboutUsActivity : BaseActivity<ActivityAboutBinding>() {

    /**
     * Length of the current run of quick taps. It is set to zero after unlocking and back to one
     * when a tap comes too late.
     */
    private var clickCount = defaultClickCount
    private var lastClickTime = 0L

    override val inflate: (LayoutInflater) -> ActivityAboutBinding = ActivityAboutBinding::inflate

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.includeTitle.cl)
        binding.includeTitle.tvTitle.text = getString(com.dorvetec.mhqq.quaverix.R.string.set_about)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            com.dorvetec.mhqq.quaverix.R.id.iv_logo -> {
                val currentTime = System.currentTimeMillis()
                // A tap continues the run only if it lands under 500 ms after the previous one.
                // Example: the first tap compares against 0, so it takes the else branch and sets
                // the count to 1. Nine more quick taps raise it to 10 and trigger the unlock.
                if((currentTime - lastClickTime) < 500) {
                    clickCount++
                    if(clickCount >= 10) {
                        clickCount = 0
                        ActivityUtils.list.forEach {
                            it.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                            SharedPreferencesUtils.put("screenshot", true)
                            Const.screenshot = true
                            "开启".toast()
                        }
                    }
                } else {
                    clickCount = 1
                }
                // Updated on every tap, slow or quick, so each gap is measured from the tap just
                // before it.
                lastClickTime = currentTime
            }
        }
    }

    override fun setListeners() {
        binding.ivLogo.setOnClickListener(this)
        binding.includeTitle.ivBack.setOnClickListener {
            finish()
        }
        binding.tvVersion.text = "V2.3.1"
        val left = getString(com.dorvetec.mhqq.quaverix.R.string.set_user_protocol)
        val right = getString(com.dorvetec.mhqq.quaverix.R.string.set_privacy_protocol)
        with(SpanUtils) {
            // The two protocol titles are joined by two spaces. The lambda's argument is forwarded
            // to TextActivity under Const.index.
            val spannable = ("$left  $right").toSpannableString {
                startActivity(Intent(this@AboutUsActivity, TextActivity::class.java)
                    .putExtra(Const.index, it))
            }
            spannable.load(binding.tvAgreement)
        }
    }

    companion object {
        private const val defaultClickCount = 0
    }
}
