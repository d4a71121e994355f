/*
 * A transient screen that switches to fullscreen and hands the current activity and MainActivity's
 * class to j_2.t. It does this only when ActivityUtils reports that no MainActivity exists, and
 * then closes itself straight away.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.facebook.appevents.cloudbridge.j_2
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ActivityUtils
import com.dorvetec.mhqq.quaverix.databinding.ActivitySplashBinding

class SplashRotationActivity : BaseActivity<ActivitySplashBinding>() {

    override val inflate: (LayoutInflater) -> ActivitySplashBinding = ActivitySplashBinding::inflate

    override fun init() {
        this@SplashRotationActivity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        if (!ActivityUtils.exist(MainActivity::class.java)) {
            ActivityUtils.getCurrentActivity()?.let {
                j_2.t(it, MainActivity::class.java)
            }
        }
        // finish runs whether or not that call was made, so this activity always closes in init.
        finish()
    }

    override fun setListeners() {}

    override fun onClick(v: View?) {
    }

    // The first press of the back key is consumed
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the initial back event is swallowed. Repeat events from a held back key, and all
        // other keys, go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
