/*
 * Wraps a full-size ViewPager2 and, on every touch event, tells its own parent whether it may
 * intercept, so horizontal swipes inside a vertically scrolling parent stay with the pager. The
 * page-change callback keeps mPosition equal to the selected page. dispatchTouchEvent records the
 * down point and fixes a direction on the first MOVE that differs more on one axis. Later moves
 * derive mDisallowIntercept from that direction, the swipe sign and the page bounds, and then the
 * event goes on to the pager.
 */
package com.melvitix.tools.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * 解决ViewPager嵌套冲突的问题，支持垂直嵌套水平ViewPage
 **/
class NestedViewPager : FrameLayout {

    val vp: ViewPager2 = ViewPager2(context)
    private var mPosition = 0
    private var mDownX = 0f
    private var mDownY = 0f
    private var mOffsetX = 0f
    private var mOffsetY = 0f
    /**
     * Direction of the current gesture: 0 not yet decided, -1 vertical, 1 horizontal. It is reset
     * on each ACTION_DOWN.
     */
    private var mOrientation = 0
    /**
     * Starts true, so the parent is kept from intercepting until a direction has been decided.
     */
    private var mDisallowIntercept = true

    constructor(context: Context) : super(context) {
        vp.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(vp)
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mPosition = position
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        vp.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(vp)

        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mPosition = position
            }
        })
    }

    /**
     * Only the raw DOWN and MOVE actions change state, so any other action reuses the flag from
     * the last move.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 父View触摸事件
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                // 重置方向
                mOrientation = 0
                mDisallowIntercept = true
            }
            MotionEvent.ACTION_MOVE -> {

                when (mOrientation) {
                    0 -> {// 初始化方向
                        mOffsetX = ev.x - mDownX
                        mOffsetY = ev.y - mDownY

                        val absX = abs(ev.x - mDownX)
                        val absY = abs(ev.y - mDownY)
                        // Down at (100,100) and a move to (130,110) give 30 > 10, so the gesture
                        // is horizontal. Equal distances leave 0, and the next MOVE tries again.
                        mOrientation = if (absX < absY) -1 else if (absX > absY) 1 else 0
                    }
                    -1 -> {// 垂直方向
                        mDisallowIntercept = false
                    }
                    1 -> {// 水平方向
                        // With 5 pages at position 2, a leftward swipe gives 2 < 4, so the pager
                        // keeps the gesture. On page 4, a leftward swipe gives false and the
                        // parent may take it. Without an adapter the bound is -1, so only
                        // rightward swipes past page 0 are kept.
                        mDisallowIntercept = if (mOffsetX < 0 && mPosition < (vp.adapter?.itemCount ?: 0) - 1) {
                            true
                        } else {
                            mOffsetX > 0 && mPosition > 0
                        }
                    }
                    else -> {
                        mDisallowIntercept = false
                    }
                }
            }
        }

        // 孙子View中调用，请求父View是否将事件传递给子View
        parent.requestDisallowInterceptTouchEvent(mDisallowIntercept)
        // 将事件交给子View触摸事件
        return super.dispatchTouchEvent(ev)
    }
}
