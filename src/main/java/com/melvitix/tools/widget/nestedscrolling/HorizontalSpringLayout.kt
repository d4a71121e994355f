package com.melvitix.tools.widget.nestedscrolling

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import kotlin.math.abs

/**
 * 横向回弹布局
 * Wraps a horizontally scrolling child such as a horizontal RecyclerView. A drag that goes on past
 * the child's first or last item pulls the child sideways with growing resistance, and the child
 * springs back when the finger lifts. Vertical scrolling is not taken, so it reaches the parents
 * above. Inside a SpringScrollView, a vertical scroll of the page also springs the child back.
 */
open class HorizontalSpringLayout : FrameLayout, NestedScrollingParent3 {

    private val parentHelper = NestedScrollingParentHelper(this)

    /**
     * The child being pulled; set when a nested scroll from it starts.
     */
    private var target: View? = null

    /**
     * Kept so a new drag can stop a running spring-back.
     */
    private var animator: ValueAnimator? = null

    private var scrollParent: SpringScrollView? = null

    private val pageScrollListener = NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
        handleScrollChange(this, v, scrollX, scrollY, oldScrollX, oldScrollY)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 0-1
     */
    private fun decline(max: Float, distance: Float) = (1f - distance / (max + distance))

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only horizontal scrolls are taken; a vertical one is offered to the next parent up.
        return axes and ViewCompat.SCROLL_AXIS_HORIZONTAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        if (type == ViewCompat.TYPE_TOUCH) {
            // Lets the new drag take the child at its current offset.
            animator?.cancel()
            target.overScrollMode = OVER_SCROLL_NEVER
            this.target = target
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A drag back toward the rest position takes up the pull first. From an offset of 100
        // with dx 50 the factor is 0.8, so the offset becomes 60 and all 50 is used.
        if (type != ViewCompat.TYPE_TOUCH) return
        if ((target.translationX > 0f && dx > 0) || (target.translationX < 0f && dx < 0)) {
            val translationX = target.translationX - dx * decline(400f, abs(target.translationX))
            target.translationX = if (target.translationX > 0f) translationX.coerceAtLeast(0f) else translationX.coerceAtMost(0f)
            consumed[0] = dx
        }
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // What the child could not scroll at its edge pulls it, with more resistance the further
        // it is out. Flings stop at the edge.
        if (type == ViewCompat.TYPE_TOUCH && dxUnconsumed != 0) {
            target.translationX = target.translationX - dxUnconsumed * decline(400f, abs(target.translationX))
            consumed[0] += dxUnconsumed
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(2))
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
        if (type == ViewCompat.TYPE_TOUCH) springBack()
    }

    override fun getNestedScrollAxes(): Int {
        return parentHelper.nestedScrollAxes
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        var p = parent
        while (p != null && p !is SpringScrollView) p = p.parent
        scrollParent = (p as SpringScrollView?)?.also { it.addOnScrollChangeListener(pageScrollListener) }
    }

    override fun onDetachedFromWindow() {
        scrollParent?.removeOnScrollChangeListener(pageScrollListener)
        scrollParent = null
        animator?.cancel()
        target?.translationX = 0f
        super.onDetachedFromWindow()
    }

    /**
     * 回弹
     */
    private fun springBack() {
        val target = this.target ?: return
        if (target.translationX == 0f) return
        animator?.cancel()
        animator = ValueAnimator.ofFloat(target.translationX, 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            addUpdateListener { onSpringAnimationUpdate(this@HorizontalSpringLayout, it) }
            start()
        }
    }

    companion object {
        /**
         * One frame of the spring-back: the pulled child takes the animated offset.
         */
        fun onSpringAnimationUpdate(layout: HorizontalSpringLayout, animator: ValueAnimator) {
            layout.target?.translationX = animator.animatedValue as Float
        }

        /**
         * The page around the layout scrolled; a vertical move springs the child back at once.
         */
        fun handleScrollChange(
            layout: HorizontalSpringLayout,
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            if (scrollY != oldScrollY) layout.springBack()
        }
    }
}
