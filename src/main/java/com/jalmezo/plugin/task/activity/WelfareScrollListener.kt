/*
 * One scroll listener serves four kinds of target, picked by mode. Mode 0 drives the
 * WelfareActivity header directly. Mode 1, mode 2 and every other value forward the scroll to the
 * static handleScrollChange of HorizontalSpringLayout, SpringLayout or SpringScrollView. The
 * target is cast on each scroll, so a target that doesn't match its mode throws ClassCastException
 * at the first scroll event, not at construction.
 */
package com.jalmezo.plugin.task.activity

import android.view.KeyEvent
import androidx.core.widget.NestedScrollView
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.nestedscrolling.HorizontalSpringLayout
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView

class WelfareScrollListener(
    private val target: KeyEvent.Callback,
    private val mode: Int
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        when (mode) {
            0 -> {
                target as WelfareActivity
                // 顶部背景随滚动移动，标题栏随滚动渐变
                target.binding.topBackground.scrollTo(0, scrollY)
                // This is the scroll distance over which the title bar fades in: the background's
                // bottom, minus the status bar height, minus SizeUtils.getPx(80f).
                val statusHeight =
                    target.binding.topBackground.bottom - ViewUtils.getStatusBarHeight(target.activity) - SizeUtils.getPx(80.0f)
                // For example, with statusHeight 400, scrollY 100 gives alpha 0.25, and scrollY
                // 600 gives 1.5, which is clamped to 1.
                var alpha = scrollY * 1.0f / statusHeight
                if (alpha > 1) alpha = 1.0f
                target.binding.titleBar.alpha = alpha
                // The two title bars cross-fade, so their alphas always add up to 1.
                target.binding.titleBarTransparent.alpha = 1 - alpha
            }

            1 -> {
                HorizontalSpringLayout.handleScrollChange(
                    target as HorizontalSpringLayout,
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }

            2 -> {
                SpringLayout.handleScrollChange(
                    target as SpringLayout,
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }

            else -> {
                SpringScrollView.handleScrollChange(
                    target as SpringScrollView,
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        }
    }
}
