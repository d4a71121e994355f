/*
 * Handles an incoming deep-link intent without any screen logic of its own: it reads the URI,
 * closes at once when there is none, and otherwise passes the URI to DeepLinkManager.saveManual in
 * a coroutine, possibly starting LauncherActivity before finishing.
 */
package com.quaverix.mvvm.view.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.log
import com.dorvetec.mhqq.quaverix.app.helper.DeepLinkManager
import databinding.ActivityBrowserIntentBinding
import kotlinx.coroutines.launch

class DeepLinkIntentActivity : BaseActivity<ActivityBrowserIntentBinding>() {

    override val inflate: (LayoutInflater) -> ActivityBrowserIntentBinding = ActivityBrowserIntentBinding::inflate

    override fun init() {
        val uri = intent.data
        log("DeepLinkIntentActivity uri=$uri")
        // With no URI there is nothing to hand over.
        if (uri == null) {
            finish()
            return
        }
        // finish runs inside the coroutine, so the activity stays open until the save step has
        // returned.
        lifecycleScope.launch {
            // Open the launcher only when the main screen is not running yet
            if (DeepLinkManager.saveManual(uri) && !ActivityUtils.exist(MainActivity::class.java)) {
                log("DeepLinkIntentActivity start LauncherActivity without NEW_TASK/RESET_TASK_IF_NEEDED")
                startActivity(Intent(this@DeepLinkIntentActivity, LauncherActivity::class.java))
            }
            finish()
        }
    }

    override fun setListeners() {

    }

    override fun onClick(v: View?) {

    }
}
