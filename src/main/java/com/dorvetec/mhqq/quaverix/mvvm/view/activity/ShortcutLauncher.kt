/*
 * Opened from a home-screen shortcut: when the intent has a non-empty "shortcut" extra, starts
 * LauncherActivity from the current activity, then finishes itself.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity

import android.content.Intent
import com.melvitix.tools.base.BaseLauncherActivity
import com.melvitix.tools.utils.ActivityUtils
import com.quaverix.mvvm.view.activity.LauncherActivity

/**
 * 快捷方式打开启动页
 */
class ShortcutLauncher : BaseLauncherActivity()
{
    override fun init()
    {
        // A null intent or a missing extra both give null, which skips the launch.
        val shortcutId = intent?.getStringExtra("shortcut")
        if (!shortcutId.isNullOrEmpty())
        {
            ActivityUtils.getCurrentActivity()?.let {
                val launchIntent = Intent(it, LauncherActivity::class.java)
                it.startActivity(launchIntent)
            }
        }
        // Runs whether or not a launch happened, so this activity closes either way.
        finish()
    }
}
