/*
 * View helpers: status-bar and navigation-bar heights, screen width, status-bar top padding,
 * a short click lock against double taps, hiding the soft keyboard and one click listener for
 * every view of a ConstraintLayout Group. The padding and click-lock helpers come both as plain
 * functions and as View extensions.
 */
package com.melvitix.tools.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.Group

object ViewUtils {
    /**
     * 状态栏高度
     * The platform's status_bar_height dimen, or 0 when the platform has none.
     */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /**
     * 底部虚拟按键高度
     * The real display height less the height the app may use, which is the navigation bar while
     * it is shown; 0 when there is none.
     */
    @Suppress("DEPRECATION")
    fun getBottomKeyboardHeight(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        display.getMetrics(metrics)
        val usableHeight = metrics.heightPixels
        display.getRealMetrics(metrics)
        return (metrics.heightPixels - usableHeight).coerceAtLeast(0)
    }

    /**
     * 屏幕宽度(px)
     */
    fun getWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * 顶部增加状态栏高度的内边距
     * The status-bar height is added to the padding the view already has, so its content starts
     * below the status bar while its background still reaches under it.
     */
    fun paddingTopByStatusBar(view: View) {
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + getStatusBarHeight(view.context),
            view.paddingRight,
            view.paddingBottom
        )
    }

    @JvmName("paddingTopByStatusBarOf")
    fun View.paddingTopByStatusBar() {
        paddingTopByStatusBar(this)
    }

    /**
     * Same as paddingTopByStatusBar, under the name some pages call.
     */
    fun statusBarPaddingTop(view: View) {
        paddingTopByStatusBar(view)
    }

    /**
     * 防止重复点击
     * The view is disabled for time milliseconds and then enabled again, so taps in between are
     * not delivered.
     */
    fun delay(view: View, time: Long = 500L) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, time)
    }

    @JvmName("delayOf")
    fun View.delay(time: Long = 500L) {
        delay(this, time)
    }

    /**
     * 隐藏软键盘
     */
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Group的点击事件
     * A Group draws nothing itself, so the listener goes on every view it references. Ids that
     * are not found in the group's parent are skipped.
     */
    fun setGroupClickListener(group: Group, listener: View.OnClickListener) {
        val parent = group.parent as? ViewGroup ?: return
        group.referencedIds.forEach { id ->
            parent.findViewById<View>(id)?.setOnClickListener(listener)
        }
    }
}
