/*
 * Couples a ViewPager2 to a collapsible header sibling with id collapsing inside a
 * CoordinatorLayout. The pager is sized to the parent minus collapsedHeight and stays pinned under
 * the header, whose tab bar fades and shifts as the header moves. Vertical touch scrolls from the
 * current page's inner list are caught in onNestedPreScroll to move the header before the list
 * scrolls. On finger lift, onStopNestedScroll uses the velocity saved in onNestedPreFling to
 * animate a half-collapsed header fully open or fully collapsed.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import app.view.AnimatorUpdateHandler
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.dorvetec.mhqq.quaverix.R
import com.quaverix.mvvm.view.activity.ActivityBindingAction
import java.lang.ref.WeakReference
import kotlin.math.abs

internal class ScrollBehavior(context: Context?, attrs: AttributeSet?) : CoordinatorLayout.Behavior<ViewPager2>() {
    /**
     * Filled by layoutDependsOn and held weakly; it stays null until CoordinatorLayout has checked
     * the header, so each use goes through getDependencyView and tolerates null.
     */
    var dependencyRef: WeakReference<View?>? = null

    private fun getDependencyView(): View? {
        return dependencyRef?.get()
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: ViewPager2, dependency: View): Boolean {
        if (dependency.id == R.id.collapsing) {
            dependencyRef = WeakReference(dependency)
            return true
        }
        return false
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: ViewPager2, dependency: View): Boolean {
        // Alpha falls linearly with collapse: header height 300, collapsedHeight 100, translationY
        // -100 gives 1 - 100/200 = 0.5; the tab bar moves down by half the header's shift, here
        // 50.
        val alpha = 1F - abs(dependency.translationY / (dependency.height - collapsedHeight))
        // Puts the pager's top at the header's visible bottom edge, since onLayoutChild lays it
        // out at y 0.
        child.translationY = dependency.height.toFloat() + dependency.translationY
        dependency.findViewById<View>(R.id.tabLayout).translationY = -dependency.translationY / 2
        dependency.findViewById<View>(R.id.tabLayout).alpha = alpha
        return true
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ViewPager2, layoutDirection: Int): Boolean {
        val layoutParams = child.layoutParams as CoordinatorLayout.LayoutParams
        // Only a MATCH_PARENT height is handled; it is replaced by a fixed value, so later passes
        // return false and CoordinatorLayout lays the pager out itself.
        if (layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            val height = (parent.height - collapsedHeight).toInt()
            child.layout(0, 0, parent.width, height)
            layoutParams.height = height
            child.layoutParams = layoutParams
            return true
        }
        return false
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: ViewPager2, target: View, velocityX: Float, velocityY: Float): Boolean {
        // Saved for onStopNestedScroll to pick the snap direction; returning true while the header
        // is not fully collapsed consumes the fling.
        flingVelocity = velocityY
        getDependencyView()?.let {
            val maxTranslationY = it.height - collapsedHeight
            if (abs(it.translationY) < maxTranslationY) return true
        }
        return false
    }

    var offsetCallback: ActivityBindingAction? = null

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: ViewPager2, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        val index = child.currentItem
        // Maps each pager page to its scrolling view by id; pages past index 2 get null and never
        // move the header.
        val view = when (index) {
            0 -> child.rootView.findViewById<View>(R.id.list1)
            1 -> child.rootView.findViewById<View>(R.id.sv1)
            2 -> child.rootView.findViewById<View>(R.id.list3)
            else -> null
        }

        // Only finger-driven scrolls move the header; non-touch nested scrolls pass through.
        if (view is ScrollingView && type == ViewCompat.TYPE_TOUCH) {
            when {
                dy > 0 -> { //手指向上滑动,列表向下滚动
                    getDependencyView()?.let {
                        val minY = -(it.height - collapsedHeight)
                        if (it.translationY > minY) {
                            // Collapses before the list scrolls: height 300, collapsedHeight 100,
                            // translationY -150, dy 80 gives -230, clamped to -200. All of dy is
                            // reported consumed even when the clamp used less.
                            var targetTransY = it.translationY - dy
                            if (targetTransY < minY) targetTransY = minY
                            it.translationY = targetTransY
                            offsetCallback?.invoke(targetTransY)
                            consumed[1] = dy
                        }
                    }
                }
                dy < 0 -> { //手指向下滑动，列表向上滚动
                    // The header reopens only once the inner list is at its top.
                    if (!view.canScrollVertically(-1)) {
                        getDependencyView()?.let {
                            if (it.translationY < 0) {
                                var targetTransY = it.translationY - dy
                                if (targetTransY > 0) targetTransY = 0F
                                it.translationY = targetTransY
                                offsetCallback?.invoke(targetTransY)
                                consumed[1] = dy
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: ViewPager2, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        if (type == ViewCompat.TYPE_TOUCH) {
            // A new touch stops a running snap and clears the old fling velocity so it cannot
            // steer the next snap.
            animator.cancel()
            flingVelocity = 0F
        }
        return axes and ViewCompat.SCROLL_AXIS_VERTICAL != 0
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: ViewPager2, target: View, type: Int) {
        if (type == ViewCompat.TYPE_TOUCH) { //手指抬起的时候
            getDependencyView()?.let {
                val minY = -(it.height - collapsedHeight)
                if (it.translationY < 0 && it.translationY > minY) { //停在展开与折叠之间时，动画回到一端
                    when {
                        flingVelocity < -VELOCITY_LIMIT -> {
                            getDependencyView()?.let { v ->
                                animator.setFloatValues(v.translationY, 0F)
                                animator.start()
                            }
                        }
                        flingVelocity > VELOCITY_LIMIT -> {
                            animator.setFloatValues(it.translationY, minY)
                            animator.start()
                        }
                        else -> { //看滚动位置决定
                            // Without a fast fling the nearer end wins: minY -200 and translationY
                            // -90 gives 90 < 100, so it opens.
                            if (abs(it.translationY) < (-minY / 2)) {
                                animator.setFloatValues(it.translationY, 0F)
                                animator.start()
                            } else {
                                animator.setFloatValues(it.translationY, minY)
                                animator.start()
                            }
                        }
                    }
                }
            }
        }
    }

    private var flingVelocity = 0F
    /**
     * Replaced in init by this base plus the status bar height when a context is given.
     */
    var collapsedHeight = SizeUtils.getPx(46F) //折叠后依赖视图保留的高度
    val animator = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        addUpdateListener(AnimatorUpdateHandler(this@ScrollBehavior, 0))
    }

    companion object {
        private const val VELOCITY_LIMIT = 5000
    }

    init {
        context?.let {
            collapsedHeight = SizeUtils.getPx(46F) + ViewUtils.getStatusBarHeight(it)
        }
    }
}
