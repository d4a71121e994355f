package com.melvitix.tools.widget.nestedscrolling

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.melvitix.tools.utils.SizeUtils

/**
 * 旋转球指示器
 * Draws drawable centred and turns it round once a second while the view is attached and
 * visible. Without a drawable it draws nothing; its size is the drawable's own size, or 30dp
 * square when the drawable has none.
 */
class BallSpInIndicator : View {

    private var degrees = 0f

    /**
     * Made on first use, since visibility callbacks can come while the base constructor runs.
     */
    private var animator: ValueAnimator? = null

    var drawable: Drawable? = null
        set(value) {
            field?.callback = null
            field = value
            value?.callback = this
            requestLayout()
            invalidate()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val default = SizeUtils.getPx(30f).toInt()
        val d = drawable
        val w = if (d != null && d.intrinsicWidth > 0) d.intrinsicWidth else default
        val h = if (d != null && d.intrinsicHeight > 0) d.intrinsicHeight else default
        setMeasuredDimension(
            resolveSize(w + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(h + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val d = drawable ?: return
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        // The drawable keeps its own size where it has one and is fitted to the content area
        // where it has none.
        val w = if (d.intrinsicWidth > 0) d.intrinsicWidth.coerceAtMost(contentWidth) else contentWidth
        val h = if (d.intrinsicHeight > 0) d.intrinsicHeight.coerceAtMost(contentHeight) else contentHeight
        val left = paddingLeft + (contentWidth - w) / 2
        val top = paddingTop + (contentHeight - h) / 2
        d.setBounds(left, top, left + w, top + h)
        val save = canvas.save()
        canvas.rotate(degrees, paddingLeft + contentWidth / 2f, paddingTop + contentHeight / 2f)
        d.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return who == drawable || super.verifyDrawable(who)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateAnimation()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        updateAnimation()
    }

    private fun updateAnimation() {
        // Runs only while it can be seen, so a hidden indicator costs no frames.
        if (isAttachedToWindow && isShown) {
            val a = animator ?: ValueAnimator.ofFloat(0f, 360f).apply {
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener {
                    degrees = it.animatedValue as Float
                    invalidate()
                }
                animator = this
            }
            if (!a.isStarted) a.start()
        } else {
            animator?.cancel()
        }
    }
}
