package com.melvitix.tools.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Banner指示器
 * Base of the page indicators drawn under a Banner. The owner calls onPrepared with the page
 * count once the pages are set, then onScrolled as the banner moves (Banner.onPageScrolled gives
 * exactly these three values).
 */
abstract class BannerIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * 页面数量确定
     */
    abstract fun onPrepared(pageSize: Int)

    /**
     * 滑动中
     * @param current the page being left
     * @param next the page being entered (the first page after the last one)
     * @param offset how much of current is still shown, from 1 (all) to 0 (none)
     */
    abstract fun onScrolled(current: Int, next: Int, offset: Float)
}
