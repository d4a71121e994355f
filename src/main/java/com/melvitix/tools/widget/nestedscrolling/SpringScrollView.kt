package com.melvitix.tools.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 带回弹效果的NestedScrollView
 * A finger that keeps dragging past the top or the bottom pulls the content along with growing
 * resistance, and the content springs back when the finger lifts. Flings stop at the edge as
 * usual. Any number of scroll listeners can be added; setOnScrollChangeListener would replace the
 * one that feeds them.
 */
open class SpringScrollView : NestedScrollView {

    private val scrollChangeListeners = mutableListOf<NestedScrollView.OnScrollChangeListener>()

    /**
     * Kept so a new touch can stop a running spring-back.
     */
    private var animate: ViewPropertyAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        // The pulled content shows the edge, so the glow is not drawn.
        overScrollMode = OVER_SCROLL_NEVER
        setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    /**
     * 添加滚动监听
     */
    fun addOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollChangeListeners.add(listener)
    }

    /**
     * 移除滚动监听
     */
    fun removeOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollChangeListeners.remove(listener)
    }

    private val content: View?
        get() = if (childCount > 0) getChildAt(0) else null

    /**
     * 0-1
     */
    private fun decline(max: Float, distance: Float) = (1f - distance / (max + distance))

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int): Boolean {
        val target = content
        // A finger moving back toward the edge first takes up the pull before anything scrolls.
        // From an offset of 100 with dy 50 the factor is 0.8, so the offset becomes 60.
        if (type == ViewCompat.TYPE_TOUCH && target != null && consumed != null &&
            ((target.translationY > 0f && dy > 0) || (target.translationY < 0f && dy < 0))
        ) {
            val translationY = target.translationY - dy * decline(400f, abs(target.translationY))
            target.translationY = if (target.translationY > 0f) translationY.coerceAtLeast(0f) else translationY.coerceAtMost(0f)
            consumed[0] = 0
            consumed[1] = dy
            offsetInWindow?.fill(0)
            return true
        }
        return super.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        // Outer scrolling parents come first; whatever they leave of a drag at the edge pulls the
        // content.
        super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed)
        val target = content ?: return
        val left = dyUnconsumed - consumed[1]
        if (type == ViewCompat.TYPE_TOUCH && left != 0) {
            target.translationY = target.translationY - left * decline(400f, abs(target.translationY))
            consumed[1] += left
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Seen here rather than in onTouchEvent, which misses the down when a child takes it.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Takes the content where it is, so a new drag can catch a spring-back.
            animate?.cancel()
        }
        val handled = super.dispatchTouchEvent(ev)
        if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            springBack()
        }
        return handled
    }

    /**
     * 回弹
     */
    private fun springBack() {
        val target = content ?: return
        if (target.translationY == 0f) return
        animate = target.animate()
        animate
            ?.translationY(0f)
            ?.setDuration(400)
            ?.setInterpolator(DecelerateInterpolator())
            ?.setListener(null)
            ?.start()
    }

    companion object {
        /**
         * Passes one scroll change on to every added listener, in the order they were added.
         */
        fun handleScrollChange(
            target: SpringScrollView,
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // A copy, so a listener may remove itself while being called.
            target.scrollChangeListeners.toList().forEach {
                it.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }
}
