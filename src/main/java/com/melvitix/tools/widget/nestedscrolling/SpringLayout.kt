package com.melvitix.tools.widget.nestedscrolling

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.melvitix.tools.utils.SizeUtils
import kotlin.math.abs

/**
 * 纵向回弹布局，带下拉刷新和上拉加载
 * Wraps a vertically scrolling content such as a RecyclerView. A drag that goes on past the top or
 * the bottom of the content pulls it with growing resistance, and it springs back when the finger
 * lifts. Let go past the refresh distance at the top, it calls onRefresh (when refresh is
 * enabled); at the bottom, onLoadMore (when load-more is enabled). onOutOfBounds hears the offset
 * on every change: above 0 when pulled down, below 0 when pulled up. The setters return the layout,
 * so they can be chained.
 */
open class SpringLayout : FrameLayout, NestedScrollingParent3 {

    private val parentHelper = NestedScrollingParentHelper(this)

    /**
     * The direct child being pulled; set when a nested scroll from inside it starts.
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

    private var refreshEnabled = false
    private var loadMoreEnabled = false
    private var onRefresh: (() -> Any?)? = null
    private var onLoadMore: (() -> Any?)? = null
    private var onOutOfBounds: ((Float) -> Any?)? = null

    /**
     * Made on first use from SpringConst and placed above the content; null while the app set no
     * creator.
     */
    private var indicator: IndicatorView? = null
    private var indicatorView: View? = null

    /**
     * How far the content must be pulled for a refresh or a load-more.
     */
    private val triggerDistance: Float get() = SizeUtils.getPx(60f)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setRefreshEnabled(enabled: Boolean): SpringLayout {
        refreshEnabled = enabled
        return this
    }

    fun setLoadMoreEnabled(enabled: Boolean): SpringLayout {
        loadMoreEnabled = enabled
        return this
    }

    fun setOnRefresh(onRefresh: () -> Any?): SpringLayout {
        this.onRefresh = onRefresh
        return this
    }

    fun setOnLoadMore(onLoadMore: () -> Any?): SpringLayout {
        this.onLoadMore = onLoadMore
        return this
    }

    fun setOnOutOfBounds(onOutOfBounds: (Float) -> Any?): SpringLayout {
        this.onOutOfBounds = onOutOfBounds
        return this
    }

    /**
     * 0-1
     */
    private fun decline(max: Float, distance: Float) = (1f - distance / (max + distance))

    private fun indicator(): IndicatorView? {
        if (indicator == null) {
            indicator = SpringConst.createRefreshView(context)?.also {
                val view = it.view
                indicatorView = view
                addView(view, 0, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
                view.visibility = GONE
            }
        }
        return indicator
    }

    private fun moveTo(target: View, offset: Float) {
        target.translationY = offset
        onOutOfBounds?.invoke(offset)
        if (refreshEnabled) {
            indicatorView?.visibility = if (offset > 0f) VISIBLE else GONE
        }
    }

    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        // Only vertical scrolls are taken; a horizontal one is offered to the next parent up.
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
        if (type == ViewCompat.TYPE_TOUCH) {
            // Lets the new drag take the content at its current offset.
            animator?.cancel()
            target.overScrollMode = OVER_SCROLL_NEVER
            this.target = child
            if (refreshEnabled) indicator()
        }
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // A drag back toward the rest position takes up the pull first.
        val child = this.target ?: return
        if (type != ViewCompat.TYPE_TOUCH) return
        if ((child.translationY > 0f && dy > 0) || (child.translationY < 0f && dy < 0)) {
            val translationY = child.translationY - dy * decline(600f, abs(child.translationY))
            moveTo(child, if (child.translationY > 0f) translationY.coerceAtLeast(0f) else translationY.coerceAtMost(0f))
            consumed[1] = dy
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
        // What the content could not scroll at its edge pulls it, with more resistance the further
        // it is out. Flings stop at the edge.
        val child = this.target ?: return
        if (type == ViewCompat.TYPE_TOUCH && dyUnconsumed != 0) {
            moveTo(child, child.translationY - dyUnconsumed * decline(600f, abs(child.translationY)))
            indicator?.onPullingToRefresh((child.translationY / triggerDistance * 100).toInt().coerceIn(0, 100))
            consumed[1] += dyUnconsumed
        }
    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, IntArray(2))
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
        if (type != ViewCompat.TYPE_TOUCH) return
        val offset = this.target?.translationY ?: 0f
        if (offset >= triggerDistance && refreshEnabled) {
            indicator?.onPullReleasing()
            indicator?.onRefreshing()
            onRefresh?.invoke()
        } else if (offset <= -triggerDistance && loadMoreEnabled) {
            onLoadMore?.invoke()
        }
        springBack()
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
        target?.translationY = 0f
        super.onDetachedFromWindow()
    }

    /**
     * 回弹
     */
    private fun springBack() {
        val target = this.target ?: return
        if (target.translationY == 0f) return
        animator?.cancel()
        animator = ValueAnimator.ofFloat(target.translationY, 0f).apply {
            duration = 400
            interpolator = DecelerateInterpolator()
            addUpdateListener { onSpringUpdate(this@SpringLayout, it) }
            start()
        }
    }

    companion object {
        /**
         * One frame of the spring-back: the pulled content takes the animated offset; at rest the
         * refresh indicator completes and hides.
         */
        fun onSpringUpdate(layout: SpringLayout, animator: ValueAnimator) {
            val target = layout.target ?: return
            val offset = animator.animatedValue as Float
            layout.moveTo(target, offset)
            if (offset == 0f) layout.indicator?.onRefreshCompleted()
        }

        /**
         * The page around the layout scrolled; a vertical move springs the content back at once.
         */
        fun handleScrollChange(
            layout: SpringLayout,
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
