/*
 * Acts as a pass-through launch screen that goes fullscreen, starts MainActivity only when
 * ActivityUtils reports none exists, and finishes itself within init.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.databinding.ActivitySplashBinding

class SplashRotationActivity : BaseActivity<ActivitySplashBinding>() {

    override val inflate: (inflater: LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

    override fun init() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        ActivityUtils.apply {
            if (!exist(MainActivity::class.java)) {
                // Started from currentActivity rather than this; if that is null, nothing is
                // launched.
                currentActivity?.let { it.startActivity(Intent(it, MainActivity::class.java)) }
            }
        }

        finish()
    }

    override fun setListeners() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first back-key event is consumed, and repeated events still reach the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onClick(v: View?) {

    }
}
