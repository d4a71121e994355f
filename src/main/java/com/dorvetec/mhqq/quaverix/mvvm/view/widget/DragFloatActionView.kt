/*
 * A draggable floating button made of an icon and a close image inflated from a layout. Both
 * children send their touches to onTouch, which records which child was touched and refreshes the
 * parent size. It then feeds each event to a GestureDetector, whose listener moves the view while
 * scrolling and fires clickIcon or clickClose on a tap. On finger up or cancel, onTouch animates
 * the view, with an overshoot, to whichever side edge of the parent its centre is nearer, and
 * pulls it back inside vertically if it sticks out.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.DragFloatBinding
import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.R
import kotlin.math.abs
import androidx.viewbinding.ViewBindings

class DragFloatActionView(private val context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs), View.OnTouchListener {
    lateinit var binding: DragFloatBinding
    /**
     * The child that received the latest touch event; onSingleTapUp uses its id to pick the
     * callback.
     */
    var touchedView: View? = null
    /**
     * Position snapshot taken on every touch event, before the gesture detector sees the event.
     */
    var startX = 0f
    var startY = 0f
    private val gestureDetector: GestureDetector
    /**
     * Parent size in pixels, used by the drag clamps and the snap targets; it stays 0 until the
     * first measure or touch.
     */
    var parentWidth = 0
    var parentHeight = 0

    private inner class FloatViewGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(
            e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
        ): Boolean {
            // This copy can be rewritten. GestureDetector gives previous minus current finger
            // position, so a positive value moves the view left through x -= distanceX.
            var distanceX = distanceX
            var x = x
            val rawX = e2.rawX
            val width = parentWidth
            var allowedDistance = (width / 2 - rawX).toInt()
            if (allowedDistance > 0 && width - (rawX - distanceX) < 0) {
                allowedDistance = (rawX + abs((x - distanceX).toDouble())).toInt()
            }
            // The leftmost x the view may take: minus half the parent width plus 25 dp. For
            // example, width 1080 with 25 dp as 75 px gives 540 - 1080 + 75 = -465, so the view
            // can hang 465 px off the left edge.
            val minDistance =
                width / 2 - width + SizeUtils.getPx(25f).toInt()
            if (allowedDistance < minDistance) {
                allowedDistance = minDistance
            }
            // A step that would pass that limit is shortened so x lands exactly on minDistance.
            if (x - distanceX < minDistance) {
                distanceX = x - minDistance
            } else if (rawX - distanceX > width || rawX - distanceX < 0) {
                val radius = width / 2
                val maxDelta = rawX - distanceX - radius
                allowedDistance -= maxDelta.toInt()
                distanceX = (SizeUtils.getPx(-25f) + maxDelta).toInt().toFloat()
                if (allowedDistance < minDistance) {
                    distanceX = (x - minDistance).toInt().toFloat()
                }
            }
            x -= distanceX
            setX(x)
            val rawY = e2.rawY
            var y = y
            // rawY is in screen coordinates while y is relative to the parent. A projected centre
            // past parentHeight minus half the height pins the view to the bottom, and a projected
            // top above 0 pins it to the top.
            if (rawY - distanceY + getHeight() / 2 > parentHeight - getHeight() / 2) {
                y = parentHeight - getHeight().toFloat()
            } else if (rawY - distanceY - getHeight() / 2 < 0) {
                y = 0f
            } else {
                y -= distanceY
            }
            setY(y)
            return true
        }

        /**
         * This is called when a tap lifts. It returns false, dispatching nothing, when x is more
         * than half the width plus 10 dp away from startX; otherwise it runs the callback for
         * touchedView's id.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val width = getWidth()
            val removeF = width / 2 + SizeUtils.getPx(10f)
            return if (abs((x - startX).toDouble()) > removeF) {
                false
            } else {
                touchedView?.let {
                    when (it.id) {
                        R.id.dfa_icon -> clickIcon?.invoke()
                        R.id.dfa_close -> clickClose?.invoke()
                    }
                }
                true
            }
        }
    }

    /**
     * The view centre's signed offset from the parent centre; a negative value means the left
     * half. For example, parent 1080, width 200 and x 300 give 400 - 540 = -140, so the view snaps
     * to x 0.
     */
    private val distanceX: Float
        private get() {
            val curCenterX = x + width / 2f
            val parentCenterX = parentWidth / 2f
            return curCenterX - parentCenterX
        }

    /**
     * 获取baseLayout中控件和顶部或者底部的上下相对距离
     */
    private val distanceY: Float
        /**
         * The result is negative by the amount the centre lies above height/2, positive by the
         * amount it lies below parentHeight - height/2, and 0 while the view is fully inside.
         */
        private get() {
            val curY = y
            val curCenterY = curY + height / 2f
            val offsetSpace = height / 2f

            // 判断是否超出baseLayout区域，往上还是往下
            val baseLayoutSpaceTop = offsetSpace // 距离顶部的上下间距
            val baseLayoutSpaceBottom = parentHeight - offsetSpace // 距离底部的上下间距
            if (curCenterY < baseLayoutSpaceTop) { // 往上
                return curCenterY - baseLayoutSpaceTop
            } else if (curCenterY > baseLayoutSpaceBottom) { // 往下
                return curCenterY - baseLayoutSpaceBottom
            }
            return 0f
        }

    var clickIcon: (() -> Unit)? = null
    var clickClose: (() -> Unit)? = null
    fun setIconResource(resource: Int) {
        binding.dfaIcon.setImageResource(resource)
    }

    /**
     * This starts as GONE only in the field. The child's visibility changes only when a value is
     * assigned.
     */
    var closeVisibility = View.GONE
        set(value) {
            field = value
            binding.dfaClose.visibility = field
        }

    /**
     * The icon must sit directly in a ConstraintLayout or the cast fails; the ratio keeps its
     * width to height at 90 to 110.
     */
    fun applyIconRatio() {
        binding.dfaIcon.layoutParams.apply {
            var lp = this as ConstraintLayout.LayoutParams
            lp.dimensionRatio = "90:110"
            binding.dfaIcon.layoutParams = lp
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        parent.let {
            val vp = it as ViewGroup

            parentWidth = vp.measuredWidth
            parentHeight = vp.measuredHeight
        }
    }

    /**
     * This listener is registered on both children rather than on this view, so v tells which
     * child was touched.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        touchedView = v
        (parent as? ViewGroup)?.let {
            parentWidth = it.width
            parentHeight = it.height
        }

        startX = x
        startY = y
        when (event.action) {
            // A view whose centre is exactly on the parent centre does not move sideways. The same
            // local is then reused for the vertical offset.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var distanceX = distanceX
                if (distanceX < 0) { // 往左
                    animate().x(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (distanceX > 0) { // 往右
                    animate().x((parentWidth - width).toFloat()).setDuration(600)
                        .setInterpolator(OvershootInterpolator()).start()
                }
                distanceX = distanceY
                if (distanceX < 0) { // 往上
                    animate().y(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                } else if (distanceX > 0) { // 往下
                    animate().y(
                        (parentHeight - height).toFloat()
                    ).setDuration(600).setInterpolator(OvershootInterpolator()).start()
                }
            }
        }

        // Every event, UP included, still reaches the detector so taps and scrolls are recognised,
        // and its result decides whether the touch is consumed.
        return gestureDetector.onTouchEvent(event)
    }

    init {
        // The layout is inflated with attachToRoot false and then added, so the returned view is
        // the layout's own root, which the binding is built on.
        val view = LayoutInflater.from(context).inflate(R.layout.drag_float_action_view, this, false)
        addView(view)
        // Each lookup fails at once, giving the resource name, if the layout lacks that id.
        val icon = ViewBindings.findChildViewById(view, R.id.dfa_icon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.dfa_icon))
            )
        val close = ViewBindings.findChildViewById(view, R.id.dfa_close) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.dfa_close))
            )
        this.binding = DragFloatBinding(view as ConstraintLayout, icon, close, 2)
        gestureDetector = GestureDetector(context, FloatViewGestureListener())
        binding.dfaIcon.setOnTouchListener(this)
        binding.dfaClose.setOnTouchListener(this)
    }
}
