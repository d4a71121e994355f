/*
 * Shows comic pages in a vertical list that can be zoomed and panned without changing the layout:
 * dispatchDraw translates the canvas by mDx/mDy and scales it by mScaleFactor, so children keep
 * their unscaled layout. When scaling is enabled, each touch first passes through a pinch
 * detector, which changes scale and offsets live, and a gesture detector, which pans or flings
 * mDx. Vertical drags go through the layout manager, which uses up mDy before it scrolls the list.
 * Snaps after a pinch and double taps go through scaling(), which animates all three values
 * through the companion update functions.
 */
package com.melvitix.reader.lib.comic.view

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.animation.DecelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.reader.lib.comic.ComicConfig
import kotlin.math.max
import kotlin.math.min

class ComicRecyclerView : RecyclerView {
    companion object {
        /**
         * The property names read here must match the PropertyValuesHolder names set in scaling();
         * otherwise getAnimatedValue returns null and the Float cast throws.
         */
        @JvmStatic
        fun onScaleAnimationUpdate(rv: ComicRecyclerView, valueAnimator: ValueAnimator) {
            val scaleFactor = valueAnimator.getAnimatedValue("mScaleFactor") as Float
            val dx = valueAnimator.getAnimatedValue("mDx") as Float
            val dy = valueAnimator.getAnimatedValue("mDy") as Float
            rv.mScaleFactor = scaleFactor
            rv.mDx = dx
            rv.mDy = dy
            rv.invalidate()
        }

        /**
         * Used by vaTranslatingX, which animates mDx alone, so mScaleFactor and mDy keep their
         * values.
         */
        @JvmStatic
        fun onTranslateAnimationUpdate(rv: ComicRecyclerView, valueAnimator: ValueAnimator) {
            rv.mDx = valueAnimator.animatedValue as Float
            rv.invalidate()
        }
    }

    var config: ComicConfig = ComicConfig()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayoutManager(mLayoutManager)
    }

    constructor(context: Context) : super(context, null) {
        setLayoutManager(mLayoutManager)
    }

    constructor(context: Context, config: ComicConfig) : super(context, null) {
        setLayoutManager(mLayoutManager)
        this.config = config

        // Only this constructor installs double-tap zoom. Raw screen coordinates minus this view's
        // screen position give the focus in view coordinates. The scale then goes to default if
        // zoomed in, otherwise to max. The returned flag tells the caller whether the tap was
        // used.
        this@ComicRecyclerView.config.onDoubleTap = { e ->
            if (e != null && isDoubleTapScaleEnabled()) {
                val location = IntArray(2)
                getLocationOnScreen(location)
                mFocusX = e.rawX - location[0]
                mFocusY = e.rawY - location[1]
                if (mScaleFactor > mDefaultScaleFactor) {
                    scaling(mDefaultScaleFactor)
                } else {
                    scaling(mMaxScaleFactor)
                }
            }
            isDoubleTapScaleEnabled()
        }


    }
    /**
     * When zoomed in, a vertical drag first moves mDy inside [height*(1-scale), 0], and the list
     * scrolls only once that edge is reached, by dy/scale. E.g. at scale 2 with mDy -100 and dy
     * -30, mDy becomes -70 and nothing scrolls; with mDy -20 it would pass 0, so it is set to 0
     * and the list scrolls by -15.
     */
    private val mLayoutManager: LinearLayoutManager by lazy {
        object : LinearLayoutManager(context) {
            override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
                var newDy = dy
                if (mScaleFactor > mDefaultScaleFactor) {
                    newDy = (dy / mScaleFactor).toInt()
                    if (dy < 0) {
                        mDy -= dy
                        if (mDy < 0) {
                            newDy = 0
                        } else {
                            mDy = 0F
                        }
                    } else {
                        // This is the private max(Int, Float) overload, giving height*(1-scale),
                        // the lowest allowed mDy.
                        val max = max(height, mScaleFactor)
                        mDy -= dy
                        if (mDy > max) {
                            newDy = 0
                        } else mDy = max
                    }
                }
                val result = super.scrollVerticallyBy(newDy, recycler, state)
                // If the list took all of the reduced distance, the full dy is reported as
                // consumed; a shorter result is passed through as is.
                return if (result == newDy) dy else result
            }
        }
    }

    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Offsets shift by the focus distance times (last/new - 1). E.g. with focus 500,
                // mDx 0 and scale 1 to 1.25, the shift is 500 * -0.2 = -100, so mDx becomes -100.
                var dx = detector.focusX - mDx
                var dy = detector.focusY - mDy
                mFocusX = detector.focusX
                mFocusY = detector.focusY
                mLastScaleFactor = mScaleFactor
                mScaleFactor *= detector.scaleFactor
                dx *= mLastScaleFactor / mScaleFactor - 1
                dy *= mLastScaleFactor / mScaleFactor - 1
                mDx += dx
                mDy += dy
                invalidate()
                return true
            }

            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                // While true, onScroll skips clamping mDx, so offsets set by onScale are not cut
                // mid-pinch.
                isScaling = true
                return true
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                isScaling = false

                // A scale outside [default, max] animates back to the nearest bound. Inside that
                // range, offsets that real() would clamp animate to their clamped values at the
                // same scale.
                if (mScaleFactor > mMaxScaleFactor) {
                    scaling(mMaxScaleFactor)
                } else if (mScaleFactor < mDefaultScaleFactor) {
                    scaling(mDefaultScaleFactor)
                } else {
                    val tdx = real(mDx, width, mScaleFactor)
                    val tdy = real(mDy, height, mScaleFactor)
                    if (mDx != tdx || mDy != tdy) {
                        scaling(mScaleFactor)
                    }
                }
            }
        })
    }
    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // Flings only animate horizontal panning, and only while zoomed in; vertical
                // flings are left to the list's own scrolling.
                if (mDefaultScaleFactor <= mScaleFactor && mScaleFactor <= mMaxScaleFactor) {
                    if (mScaleFactor < mDefaultScaleFactor) {
                        scaling(mDefaultScaleFactor)
                    } else if (mScaleFactor > mDefaultScaleFactor) {
                        translatingX(velocityX)
                    }
                }
                return true
            }

            // Returning true makes the detector report ACTION_DOWN as handled, so
            // dispatchTouchEvent returns true for it even if the list does not.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceX is the finger's latest movement reversed, so subtracting it moves the
                // content with the finger. Any overshoot during a pinch is animated back by
                // onScaleEnd.
                mDx -= distanceX
                if (!isScaling) {
                    mDx = real(mDx, width, mScaleFactor)
                }
                invalidate()
                return true
            }
        })
    }
    @Suppress("PrivatePropertyName")
    private val vaScaling: ValueAnimator = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        addUpdateListener { valueAnimator ->
            onScaleAnimationUpdate(this@ComicRecyclerView, valueAnimator)
        }
    }
    @Suppress("PrivatePropertyName")
    private val vaTranslatingX: ValueAnimator = ValueAnimator().apply {
        interpolator = DecelerateInterpolator()
        addUpdateListener { valueAnimator ->
            onTranslateAnimationUpdate(this@ComicRecyclerView, valueAnimator)
        }
    }

    private var isScaling = false
    /**
     * Clamps an offset to [sl*(1-scale), 0]; e.g. width 1000 at scale 2 allows mDx from -1000 to
     * 0. The inner max is the private overload below, not kotlin.math.max.
     */
    private fun real(r: Float, sl: Int, scale: Float): Float {
        return min(max(r, max(sl, scale)), 0F)
    }

    /**
     * Returns s - scale*s, the most negative offset for size s; it is below 0 whenever scale > 1.
     */
    private fun max(s: Int, scale: Float) = s - scale * s
    /**
     * Canvas offsets in view pixels, applied before scaling.
     */
    private var mDx = 0F
    private var mDy = 0F
    /**
     * Focus of the last pinch or double tap; scaling() zooms about this point.
     */
    private var mFocusX = 0F
    private var mFocusY = 0F
    private var mDefaultScaleFactor = 1f
    private var mMaxScaleFactor = 2f
    private var mLastScaleFactor = 1f
    private var mScaleFactor = 1f

    /**
     * Picks offsets that keep the content point under the focus in place, then clamps them. E.g.
     * with focus 400, mDx 0 and scale 1 to 2, (0-400)/1*2+400 = -400, which is within [-1000, 0]
     * for width 1000.
     */
    private fun scaling(scale: Float) {
        val toTx = mDx - mFocusX
        val toTy = mDy - mFocusY
        val x = toTx / mScaleFactor * scale + mFocusX
        val y = toTy / mScaleFactor * scale + mFocusY
        val toDx = real(x, width, scale)
        val toDy = real(y, height, scale)
        vaScaling.setValues(
            PropertyValuesHolder.ofFloat("mScaleFactor", mScaleFactor, scale),
            PropertyValuesHolder.ofFloat("mDx", mDx, toDx),
            PropertyValuesHolder.ofFloat("mDy", mDy, toDy)
        )
        vaScaling.start()
    }

    /**
     * The glide is the velocity times 0.1*scale, then clamped; e.g. velocityX 2000 at scale 2
     * moves mDx by up to 400 px.
     */
    private fun translatingX(distance: Float) {
        val scale = min(mScaleFactor, mMaxScaleFactor)
        val factor = 0.1f * scale
        val endValue = real(mDx + distance * factor, width, scale)
        vaTranslatingX.setFloatValues(mDx, endValue)
        vaTranslatingX.start()
    }

    override fun dispatchDraw(c: Canvas) {
        // Translating before scaling keeps mDx/mDy in screen pixels and scales children from the
        // canvas origin. Restoring keeps the transform off anything drawn later.
        c?.save()
        c?.translate(mDx, mDy)
        c?.scale(mScaleFactor, mScaleFactor)
        super.dispatchDraw(c)
        c?.restore()
    }

    /**
     * Scaling needs a non-empty adapter; otherwise touches go only to the list.
     */
    fun isScaleEnabled() = config.isScaleEnabled && adapter != null && adapter!!.itemCount > 0

    fun isDoubleTapScaleEnabled() = isScaleEnabled() && config.isDoubleTapScaleEnabled

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Both detectors see every event, because both calls run before the ||. super still runs
        // for each event, so list scrolling keeps working while zoomed.
        val scaleRes = if (isScaleEnabled() && ev != null) {
            val scale = scaleGestureDetector.onTouchEvent(ev)
            val gesture = gestureDetector.onTouchEvent(ev)
            scale || gesture
        } else {
            false
        }

        return super.dispatchTouchEvent(ev) || scaleRes
    }

    override fun getLayoutManager(): LinearLayoutManager = mLayoutManager

    val firstVisibleItemPosition: Int
        get() = mLayoutManager.findFirstVisibleItemPosition()
    /**
     * findFirstVisibleItemPosition gives -1 (NO_POSITION) when nothing is shown; this is raised to
     * 0.
     */
    val currentItem: Int
        get() = max(firstVisibleItemPosition, 0)
    @JvmOverloads
    fun setCurrentItem(i: Int, smooth: Boolean = false) {
        if (smooth) smoothScrollToPosition(i)
        else mLayoutManager.scrollToPositionWithOffset(i, 0)
    }

    /**
     * 已经完全显示出来的item
     */
    val lastCompletelyVisibleItemPosition: Int
        get() = mLayoutManager.findLastCompletelyVisibleItemPosition()
}
