/*
 * Shows one comic page image that can be pinch-zoomed, double-tap-zoomed, dragged and flung. Each
 * draw combines a fit-to-view base transform with a user scale and offset into the image matrix.
 * Touches go to a ScaleGestureDetector and a GestureDetectorCompat, whose callbacks either change
 * mScaleFactor, mDx and mDy directly or start one of two ValueAnimators that step those fields
 * through the companion functions. The base fit is computed once per image, after setImageBitmap
 * or setImageDrawable records its size, and offsets are clamped by realX and realY. Zoom works
 * only at orientation 0; in a ConstraintLayout, any other orientation makes the view's dimension
 * ratio follow the image.
 */
package com.melvitix.reader.lib.comic.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat
import com.melvitix.reader.lib.comic.ComicConfig
import com.melvitix.reader.lib.comic.bean.ComicScaleRange
import com.melvitix.reader.tools.utils.SizeUtils
import kotlin.math.max
import kotlin.math.min

/**
 * The user transform is relative to the base fit: a factor of 1 with zero offsets shows the image
 * fitted and centered.
 */
@SuppressLint("ClickableViewAccessibility")
class ComicScaleView constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    companion object {
        /**
         * Applies one vaScaling frame; the property names read here must match the
         * PropertyValuesHolder names set in scaling.
         */
        @JvmStatic
        fun updateScaling(vg: ComicScaleView, va: ValueAnimator) {
            val scaleFactor = va.getAnimatedValue("mScaleFactor") as Float
            val dx = va.getAnimatedValue("mDx") as Float
            val dy = va.getAnimatedValue("mDy") as Float
            vg.mScaleFactor = scaleFactor
            vg.mDx = dx
            vg.mDy = dy
            vg.invalidate()
        }

        /**
         * Frame step for vaTranslatingX, which animates only the offsets and leaves the scale as
         * it is.
         */
        @JvmStatic
        fun updateTranslating(vg: ComicScaleView, va: ValueAnimator) {
            val dx = va.getAnimatedValue("mDx") as Float
            val dy = va.getAnimatedValue("mDy") as Float
            vg.mDx = dx
            vg.mDy = dy
            vg.invalidate()
        }
    }

    /**
     * Image size in pixels as recorded by setDimensionRatio; initBase waits until both values are
     * positive.
     */
    private var mImageWidth = 0
    private var mImageHeight = 0
    private var mMatrix = Matrix()
    /**
     * Drives the animated zoom started by scaling, slowing down as it nears the target.
     */
    private val vaScaling = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            updateScaling(this@ComicScaleView, it)
        }
    }
    private val vaTranslatingX = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        addUpdateListener {
            updateTranslating(this@ComicScaleView, it)
        }
    }
    private val px16 = SizeUtils.getPx(16f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        textSize = px16
    }
    /**
     * Cleared whenever a new image is set, so the next draw recomputes the base fit.
     */
    private var isInitBase = false
    /**
     * The scale that fits the whole image in the view, plus the offsets that center it along the
     * other axis.
     */
    private var mBaseScaleFactor = 1f
    private var mBaseDx = 0f
    private var mBaseDy = 0f
    /**
     * onScaleEnd and double tap snap to these two factors, so they bound the settled zoom even
     * though a pinch may pass them.
     */
    internal var mDefaultScaleFactor = 1f
    internal var mMaxScaleFactor = 2f
    /**
     * Zoom center used by scaling; set by pinch and double tap and kept for later scaling calls.
     */
    internal var mFocusX = 0f
    internal var mFocusY = 0f
    internal var mLastScaleFactor = 1f
    internal var mScaleFactor = 1f
    internal var mDx = 0f
    internal var mDy = 0f
    internal var isScaling = false
    private var isMultiTouch = false
    private var mDownX = 0f
    /**
     * Decided once per gesture, on the first move: null means undecided, true lets the parent
     * intercept, false keeps the touch here.
     */
    private var mDisallowIntercept: Boolean? = null
    var position = -1
    var config = ComicConfig()
    private val scaleGestureDetector by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            // Multiplies the factor by the detector's step and shifts each offset by a share of
            // its distance to the focus, without clamping. Example: factor 1, step 1.25, focus x
            // 500 and mDx 0 give diff 1/1.25 - 1 = -0.2, so mDx becomes -100.
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                mFocusX = detector.focusX
                mFocusY = detector.focusY
                val dx = detector.focusX - mDx
                val dy = detector.focusY - mDy
                mLastScaleFactor = mScaleFactor
                mScaleFactor *= detector.scaleFactor
                val diff = mLastScaleFactor / mScaleFactor - 1
                mDx += dx * diff
                mDy += dy * diff
                invalidate()
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                isScaling = true
                return true
            }

            // A pinch can end out of bounds, so this animates back into the allowed zoom. If the
            // zoom is fine but an offset lies outside realX or realY, it reruns scaling at the
            // same factor only to clamp the offsets.
            override fun onScaleEnd(detector: ScaleGestureDetector) {
                isScaling = false
                if (mScaleFactor > mMaxScaleFactor) {
                    scaling(mMaxScaleFactor)
                } else if (mScaleFactor < mDefaultScaleFactor) {
                    scaling(mDefaultScaleFactor)
                } else {
                    val realDx = realX(mDx, mScaleFactor)
                    val realDy = realY(mDy, mScaleFactor)
                    if (mDx != realDx || mDy != realDy) {
                        scaling(mScaleFactor)
                    }
                }
            }
        })
    }
    private val gestureDetector by lazy {
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true makes onTouchEvent claim the down event, so the rest of the gesture
            // reaches this view.
            override fun onDown(e: MotionEvent) = true

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                config.onSingleTapConfirmed?.invoke(e)
                return true
            }

            // Works as a toggle: any zoom above the default animates back to it, otherwise the
            // view zooms to the maximum around the tapped point.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (isDoubleTapScaleEnabled()) {
                    mFocusX = e.x
                    mFocusY = e.y
                    if (mScaleFactor > mDefaultScaleFactor) {
                        scaling(mDefaultScaleFactor)
                    } else {
                        scaling(mMaxScaleFactor)
                    }
                }
                return true
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // A fling glides the page only when zoomed above the default and not past the
                // maximum.
                if (mDefaultScaleFactor <= mScaleFactor && mScaleFactor <= mMaxScaleFactor) {
                    if (mScaleFactor < mDefaultScaleFactor) {
                        scaling(mDefaultScaleFactor)
                    } else {
                        if (mScaleFactor > mDefaultScaleFactor) {
                            translatingX(velocityX, velocityY)
                        }
                    }
                }
                return true
            }

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // Scroll distances are the previous position minus the current one, so subtracting
                // moves the image with the finger. During a pinch the offsets stay unclamped until
                // onScaleEnd.
                mDx -= distanceX
                mDy -= distanceY
                if (!isScaling) {
                    mDx = realX(mDx, mScaleFactor)
                    mDy = realY(mDy, mScaleFactor)
                }
                invalidate()
                return true
            }
        })
    }

    constructor(context: Context) : this(context, null)

    /**
     * The MATRIX scale type is needed for the imageMatrix built in dispatchDraw to take effect.
     */
    init {
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Fits by the tighter axis. Example: a 1080x1920 view and an 800x1000 image give 0.5625 < 0.8,
     * so the base scale is 1080/800 = 1.35, the image is 1350 high, and mBaseDy = (1920 - 1350) /
     * 2 = 285.
     */
    private fun initBase() {
        if (!isInitBase && min(mImageWidth, mImageHeight) > 0) {
            if ((width * 1f / height) < (mImageWidth * 1f / mImageHeight)) {
                mBaseScaleFactor = width * 1f / mImageWidth
                mBaseDx = 0f
                mBaseDy = (height - mImageHeight * mBaseScaleFactor) / 2
            } else {
                mBaseScaleFactor = height * 1f / mImageHeight
                mBaseDx = (width - mImageWidth * mBaseScaleFactor) / 2
                mBaseDy = 0f
            }
            isInitBase = true
        }
    }

    /**
     * Builds the horizontal offset bounds for a user scale, relative to mBaseDx; diff is the view
     * width minus the shown image width. Example: the image above at scale 2 is 2160 wide, so diff
     * is -1080 and the range is built from 0 and -1080. When the image is narrower than the view,
     * diff/2 is the centered position.
     */
    private fun rangeX(scaleFactor: Float): ComicScaleRange {
        val diff = width - mImageWidth * mBaseScaleFactor * scaleFactor
        val max = if (diff > 0) (diff / 2) else 0f
        return ComicScaleRange((max - mBaseDx).toInt(), (diff - mBaseDx).toInt())
    }

    /**
     * Same as rangeX for height and mBaseDy. At scale 1 in the example, diff is 570, giving 285 -
     * 285 = 0 and 570 - 285 = 285.
     */
    private fun rangeY(scaleFactor: Float): ComicScaleRange {
        val diff = height - mImageHeight * mBaseScaleFactor * scaleFactor
        val max = if (diff > 0) (diff / 2) else 0f
        return ComicScaleRange((max - mBaseDy).toInt(), (diff - mBaseDy).toInt())
    }

    /**
     * Keeps dx at least range.max and at most range.min; the min call wins when the two cross.
     */
    internal fun realX(dx: Float, scaleFactor: Float): Float {
        val range = rangeX(scaleFactor)
        return min(max(dx, range.max.toFloat()), range.min.toFloat())
    }

    internal fun realY(dy: Float, scaleFactor: Float): Float {
        val range = rangeY(scaleFactor)
        return min(max(dy, range.max.toFloat()), range.min.toFloat())
    }

    /**
     * Animates the offsets a tenth of the fling velocity further, scaled by the zoom capped at the
     * maximum and clamped for that zoom. Example: velocityX 2000 at factor 1.5 moves the target
     * mDx 300 pixels.
     */
    internal fun translatingX(velocityX: Float, velocityY: Float) {
        val safeScaleFactor = min(mScaleFactor, mMaxScaleFactor)
        val newDx = mDx + velocityX * 0.1f * safeScaleFactor
        val newDy = mDy + velocityY * 0.1f * safeScaleFactor
        val realDx = realX(newDx, safeScaleFactor)
        val realDy = realY(newDy, safeScaleFactor)
        vaTranslatingX.setValues(
            PropertyValuesHolder.ofFloat("mDx", mDx, realDx),
            PropertyValuesHolder.ofFloat("mDy", mDy, realDy)
        )
        vaTranslatingX.start()
    }

    /**
     * Rebuilds the matrix on every draw, scaling first and then translating, so offsets are in
     * view pixels and are not multiplied by the zoom.
     */
    public override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        //初始准备matrix 此matrix用来控制这个ComicScaleView上图片offset和scale
        initBase()
        mMatrix.reset()
        //处理初始状态下的图片 最小填充 图片被居中 且 ScaleView和imageView重合
        mMatrix.postScale(mBaseScaleFactor * mScaleFactor, mBaseScaleFactor * mScaleFactor)
        mMatrix.postTranslate(mBaseDx + mDx, mBaseDy + mDy)
        imageMatrix = mMatrix
    }

    fun isDoubleTapScaleEnabled() =
        isScaleEnabled() && config.isDoubleTapScaleEnabled && config.orientation == 0

    /**
     * Pinch, drag handling and parent-intercept control depend on this.
     */
    fun isScaleEnabled() =
        config.isScaleEnabled && config.orientation == 0

    @SuppressLint("SetTextI18n")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Debug overlay for any non-negative position: a red line on the bottom edge and text with
        // the position, view size and image size.
        if (position >= 0 && canvas != null) {
            canvas.drawLine(
                0f,
                canvas.height.toFloat(),
                canvas.width.toFloat(),
                canvas.height.toFloat(),
                paint
            )
            canvas.drawText(
                "p = $position " +
                        "vw = ${canvas.width} " +
                        "vh = ${canvas.height} " +
                        "iw = $mImageWidth " +
                        "ih = $mImageHeight", px16, canvas.height - px16, paint
            )
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.actionMasked) {
            // Records whether a second finger joined, since a pinch at the default zoom must stay
            // in this view.
            MotionEvent.ACTION_DOWN -> isMultiTouch = false
            MotionEvent.ACTION_POINTER_DOWN -> isMultiTouch = true
        }
        var performed = false
        if (isScaleEnabled()) {
            if (event != null) {
                val scalePerformed = scaleGestureDetector.onTouchEvent(event)
                val gesturePerformed = gestureDetector.onTouchEvent(event)
                performed = scalePerformed || gesturePerformed
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mDownX = event.x
                        mDisallowIntercept = null
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // On the first move, lets the parent take the gesture for a one-finger
                        // drag at the default zoom, or for a drag toward an edge the image already
                        // reaches: rightward when mDx equals range.min, leftward when it equals
                        // range.max.
                        if (mDisallowIntercept == null) {
                            val rangeX = rangeX(mScaleFactor)
                            val diffX = event.x - mDownX
                            mDisallowIntercept = (!isMultiTouch && mScaleFactor == mDefaultScaleFactor) ||
                                    (diffX > 0f && mDx == rangeX.min.toFloat()) ||
                                    (diffX < 0f && mDx == rangeX.max.toFloat())
                        }
                    }
                }
            }
            // Until the first move decides, or when it decided false, the parent is asked not to
            // intercept. When zoom is disabled, no request is made.
            parent.requestDisallowInterceptTouchEvent(mDisallowIntercept != true)
        }
        // Reports the event as handled if the base ImageView or either detector consumed it.
        val dispatchFlag = super.onTouchEvent(event) || performed
        return dispatchFlag
    }

    /**
     * Jumps back to the default zoom and the centered fit without animation.
     */
    fun reset() {
        mScaleFactor = mDefaultScaleFactor
        mDx = 0f
        mDy = 0f
        invalidate()
    }

    /**
     * Animates to scaleFactor while keeping the focus point still, with the end offsets clamped
     * for the new scale. Example: mDx 0, focus x 540 and factor 1 to 2 give (0 - 540) / 1 * 2 +
     * 540 = -540 before clamping. It divides by mScaleFactor, which must not be zero.
     */
    fun scaling(scaleFactor: Float) {
        val newDx = realX(
            (mDx - mFocusX) / mScaleFactor * scaleFactor + mFocusX,
            scaleFactor
        )
        val newDy = realY(
            (mDy - mFocusY) / mScaleFactor * scaleFactor + mFocusY,
            scaleFactor
        )
        vaScaling.setValues(
            PropertyValuesHolder.ofFloat("mScaleFactor", mScaleFactor, scaleFactor),
            PropertyValuesHolder.ofFloat("mDx", mDx, newDx),
            PropertyValuesHolder.ofFloat("mDy", mDy, newDy)
        )
        vaScaling.start()
    }

    /**
     * Stores the image size for initBase. In a ConstraintLayout, with an orientation other than 0
     * and a positive size, the view keeps the image's aspect ratio, such as 800:1000; otherwise
     * the ratio is cleared.
     */
    fun setDimensionRatio(width: Int, height: Int) {
        mImageWidth = width
        mImageHeight = height
        (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            dimensionRatio =
                if (config.orientation != 0 && min(width, height) > 0) {
                    "${width}:${height}"
                } else {
                    null
                }
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        // A null bitmap keeps the previous size and base fit.
        bm?.apply {
            setDimensionRatio(width, height)
            isInitBase = false
        }
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        drawable?.apply {
            // A drawable without an intrinsic size reports -1, so the ratio is cleared and
            // initBase waits.
            setDimensionRatio(intrinsicWidth, intrinsicHeight)
            isInitBase = false
        }
        super.setImageDrawable(drawable)
    }
}
