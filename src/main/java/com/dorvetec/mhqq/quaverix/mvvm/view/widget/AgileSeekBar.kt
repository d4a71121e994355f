/*
 * Draws a rounded progress bar: a full-size track, an inset fill and a round white thumb sized to
 * the view height. onMeasure derives the inset track geometry from the padding attribute, so it
 * must run before animateToValue; until then trackWidth is 0 and every animation targets 0.
 * animateToValue turns a value into pixels and runs a 300 ms animator whose update listener writes
 * progressX and redraws. Touch events go first to a gesture detector. When dragFraction is 1.0,
 * lifting or cancelling passes progressValue to onReleaseCallback.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import com.dorvetec.mhqq.quaverix.R
import com.quaverix.mvvm.view.activity.ViewAnimatorListener

/**
 * Rounded progress bar with a circular thumb. progressX is the fill width in pixels, from 0 to
 * trackWidth, and is set only by the animator.
 */
class AgileSeekBar(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * One Paint is shared by all three draw passes and reset before each, so the thumb's fill
     * style does not carry into the track passes.
     */
    val mPaint = Paint()

    var mViewWidth = 0
    var mViewHeight = 0

    var mBackgroundRadius = 0f
    var mProgressRadius = 0f
    var mPadding = 0f

    var mTrackTop = 0f
    var mTrackBottom = 0f
    var mTrackLeft = 0f

    /**
     * This stays 0 until the first onMeasure.
     */
    @JvmField var trackWidth = 0f

    // 这值是在 onDraw 中绘制的，原型为 0f 到 trackWidth
    @JvmField var progressX = 0f

    /**
     * animateToValue divides by this value.
     */
    var maxValue: Float = 100f
    /**
     * This is handed to onReleaseCallback when a drag ends; animateToValue does not change it.
     */
    @JvmField var progressValue: Float = 0f
    val mProgressColor = Color.parseColor("#31CEF7")
    val mTrackColor = Color.parseColor("#EAE6EB")
    val mThumbColor = Color.WHITE
    var dragFraction = 0f

    /**
     * Assigned in init only when a context is given, yet dispatchTouchEvent reads it for every
     * non-null event.
     */
    lateinit var gestureDetectorCompat: GestureDetectorCompat
    var seekListener: ((Float) -> Unit)? = null

    var onReleaseCallback: ((Float) -> Unit)? = null

    /**
     * va delegates to this lazy, and init reads va, so the animator is created at construction.
     */
    val animatorLazy = lazy { ValueAnimator() }


    private val va: ValueAnimator by animatorLazy

    final override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event counts as handled.
        var flag = event?.let { gestureDetectorCompat.onTouchEvent(event) } ?: true
        // dragFraction of exactly 1.0 marks an active drag, so the parent may not intercept, and
        // lifting or cancelling reports progressValue.
        if (dragFraction == 1.0f) {
            parent.requestDisallowInterceptTouchEvent(true)
            // 当触摸取消或抬起时
            if (event?.action == MotionEvent.ACTION_UP || event?.action == MotionEvent.ACTION_CANCEL) {
                onReleaseCallback?.invoke(progressValue)
            }
        }

        // Reports handled if either the normal dispatch or the gesture detector consumed the
        // event.
        return super.dispatchTouchEvent(event) || flag
    }

    final override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //背景
        mPaint.reset()
        mPaint.apply {
            isAntiAlias = true
            color = mTrackColor
        }
        // The track fills the whole view and ignores padding.
        canvas.drawRoundRect(
            0f,
            0f,
            mViewWidth.toFloat(),
            mViewHeight.toFloat(),
            mBackgroundRadius,
            mBackgroundRadius,
            mPaint
        )

        //进度
        mPaint.reset()
        mPaint.apply {
            isAntiAlias = true
            color = mProgressColor
        }
        var realRight = mTrackLeft + progressX
        // Example: height 40, padding 4 and progressX 0 give realRight 4, which is raised to 40.
        // The fill is then drawn from 4 to 39, a stub under the thumb.
        if (realRight < mViewHeight) {
            realRight = mViewHeight.toFloat()
        }
        canvas.drawRoundRect(
            mTrackLeft,
            mTrackTop,
            realRight - 1,
            mTrackBottom,
            mProgressRadius,
            mProgressRadius,
            mPaint
        )

        //拖动按钮的颜色
        mPaint.reset()
        mPaint.apply {
            isAntiAlias = true
            color = mThumbColor
            style = Paint.Style.FILL_AND_STROKE
        }
        var realX = progressX + mTrackLeft
        // This is integer division. Example: height 40, mTrackLeft 4, progressX 100 gives realX
        // 84, and it is clamped to at least 20 so the thumb stays inside.
        realX -= mViewHeight / 2
        if (realX < mViewHeight / 2) {
            realX = mViewHeight / 2f
        }
        // The radius is half the height, so the thumb spans the full view height over the inset
        // track.
        canvas.drawCircle(realX, mViewHeight / 2f, mViewHeight / 2f, mPaint)
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are read straight from the specs, whatever their mode.
        mViewWidth = MeasureSpec.getSize(widthMeasureSpec)
        mViewHeight = MeasureSpec.getSize(heightMeasureSpec)

        // The track is inset by mPadding on the top, bottom and left; the right inset comes from
        // trackWidth.
        mTrackTop = mPadding
        mTrackBottom = mViewHeight.toFloat() - mPadding
        mTrackLeft = mPadding

        // Example: width 300 and padding 4 give trackWidth 292.
        trackWidth = mViewWidth.toFloat() - mPadding * 2
    }

    init {
        if (null != context && null != attrs) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AgileSeekBar)
            // Attributes are read by their position in the styleable array, and a missing one
            // gives 0.
            mBackgroundRadius = typedArray.getDimension(0, 0f)
            mProgressRadius = typedArray.getDimension(1, 0f)
            mPadding = typedArray.getDimension(2, 0f)
            typedArray.recycle()
        }
        context?.let { gestureDetectorCompat = GestureDetectorCompat(it, FloatViewGestureListener(this, 0)) }

        val va = va
        // Each move lasts 300 ms and slows as it nears the target.
        va.duration = 300
        //设置时间插值器
        va.interpolator = DecelerateInterpolator()
        //刷新view
        va.addUpdateListener {
            // progressX changes only here, and each frame redraws.
            progressX = it.animatedValue as Float
            invalidate()
        }
        va.addListener(ViewAnimatorListener(this, 1))
    }

    override fun setEnabled(enabled: Boolean) {
        // Redraws after the enabled state changes.
        super.setEnabled(enabled)
        invalidate()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun animateToValue(seekBar: AgileSeekBar, toValue: Float) {
            // Starting from the current pixel position lets an interrupted animation continue from
            // where the fill is, with no jump.
            val startValue = seekBar.progressX
            // This maps the value to pixels. Example: 50 of 100 on a 292 track gives 146.
            // maxValue must be non-zero.
            val endValue = (toValue / seekBar.maxValue) * seekBar.trackWidth
            seekBar.va.apply {
                // Stops any running animation before retargeting it.
                cancel()
                setFloatValues(startValue, endValue)
                start()
            }
        }
    }
}
