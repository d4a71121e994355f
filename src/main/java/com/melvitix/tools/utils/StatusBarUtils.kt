/*
 * Extension helpers that let an activity draw under the system bars and choose the status-bar icon
 * shade. setStatusBarImmersive makes the status bar transparent and, on Android P and later, lets
 * content reach into the display cutout. The two light setters then keep content laid out under
 * the status bar while picking dark or light icons. setBottomBarPadding pads a view by the
 * system-bar bottom inset so its content is not covered by the navigation bar.
 */
package com.melvitix.tools.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity

import com.melvitix.tools.base.BaseActivity

object StatusBarUtils {
    fun View.setBottomBarPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets -> applyBottomInsets(v, insets) }
    }

    private fun applyBottomInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Keeps the other three paddings and replaces only the bottom one. The insets are returned
        // unconsumed so child views still receive them.
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, barInsets.bottom)
        return insets
    }

    /**
     * 透明状态栏
     */
    @Suppress("DEPRECATION")
    fun FragmentActivity.setStatusBarImmersive() {
        // 给窗体设置透明状态栏属性，使窗体边框延伸到状态栏区域
        val window: Window = window
        // statusBarColor only takes effect when the translucent flag is off and the window draws
        // system bar backgrounds itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // 给状态栏设置背景色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 允许内容延伸到刘海区域
            val lp: WindowManager.LayoutParams = window.attributes
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes must be set back on the window for the cutout mode to apply.
            window.attributes = lp
        }
    }

    @Suppress("DEPRECATION")
    fun FragmentActivity.setLauncherStatusBarLight(dark: Boolean) {
        // Assigning replaces every earlier visibility flag. dark = true sets LIGHT_STATUS_BAR,
        // which gives dark icons; false leaves icons light and adds LAYOUT_STABLE instead.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.run {
            if (dark) {
                this or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                this or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }

    /**
     * 设置状态栏字体颜色
     */
    @Suppress("DEPRECATION")
    fun BaseActivity<*>.setStatusBarLight(dark: Boolean) {
        // Passes the choice to the activity's setDark before applying the same flags as
        // setLauncherStatusBarLight.
        setDark(dark)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.run {
            if (dark) {
                this or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                this or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }
}
