/*
 * Turns gestures into actions for one of three custom views, chosen by type: 0 is an AgileSeekBar,
 * 1 a CouponFloatView, and 2 a DragFloatActionView. onScroll also treats any type other than 0 or
 * 1 as a DragFloatActionView. Each branch casts the view with as, so a view of the wrong class
 * throws. For the seek bar, onDown resets the drag direction, and onScroll first decides the
 * direction and then moves the progress. For the floating views, onSingleTapConfirmed runs the
 * icon or close callback, and onScroll moves the view. touchedView and the start coordinates are
 * read from the view, so the view must set them before these callbacks run.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.melvitix.tools.business.VolcanoUtils

import kotlin.math.abs
import kotlin.math.max

class FloatViewGestureListener(private val v: View, private val type: Int) : GestureDetector.SimpleOnGestureListener() {
    /**
     * For the seek bar, every new gesture clears the direction flag so onScroll decides it again.
     * Returning isEnabled reports the down event as unhandled when the bar is disabled. Other
     * types always accept it.
     */
    override fun onDown(e: MotionEvent): Boolean {
        when (type) {
            0 -> {
                (v as AgileSeekBar).apply {
                    dragFraction = 0F//-1表示纵向，0表示未判断，1表示横向
                    return this.isEnabled
                }
            }
            else -> return true
        }
    }

    /**
     * Fires only once the tap is known not to be a double tap. The view's touchedView picks the
     * icon or close callback, and a tap on any other child does nothing.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (type) {
            1 -> {
                (v as CouponFloatView).apply {
                    when (touchedView) {
                        binding.iv -> {
                            // The click is logged before the callback, so it is recorded even when
                            // clickIcon is null.
                            VolcanoUtils.pageClick("couponClick","floatCoupon")
                            clickIcon?.invoke()
                        }
                        binding.ivClose -> {
                            clickClose?.invoke()
                        }
                    }
                    return super.onSingleTapConfirmed(e)
                }
            }
            2 -> {
                (v as DragFloatActionView).apply {
                    when (touchedView) {
                        binding.dfaIcon -> {
                            clickIcon?.invoke()
                        }
                        binding.dfaClose -> {
                            clickClose?.invoke()
                        }
                    }
                    return super.onSingleTapConfirmed(e)
                }
            }
            else -> return super.onSingleTapConfirmed(e)
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        when (type) {
            // 进度条拖动
            0 -> {
                (v as AgileSeekBar).apply {
                    // The direction is locked once per gesture. Until it is decided, scrolls only
                    // measure the total offset from the down point and move nothing. Example: down
                    // at (100,50) and now at (120,55) gives dx 20 and dy 5; 20 > 16 and dx > dy,
                    // so the drag becomes horizontal. After a vertical lock (-1), later scrolls in
                    // the gesture leave the bar unchanged.
                    if (this.dragFraction == 0F) {
                        // When e1 is null, the offset is measured from 0 instead of the down
                        // point.
                        val downX = e1?.x ?: 0F
                        val downY = e1?.y ?: 0F
                        val currentX = e2.x
                        val currentY = e2.y
                        val dx = abs(currentX - downX)
                        val dy = abs(currentY - downY)
                        val dragThres = 16F
                        if (max(dx, dy) > dragThres) {
                            if (dx > dy) {
                                dragFraction = 1F//横向，调整进度
                            } else {
                                dragFraction = -1F//纵向
                            }
                        }
                    } else if (dragFraction == 1f) {
                        // distanceX is the previous x minus the current x, so subtracting it moves
                        // the thumb with the finger. The result is then clamped to 0..trackWidth.
                        progressX -= distanceX
                        if (progressX < 0) {
                            progressX = 0F
                        }
                        if (progressX > trackWidth) {
                            progressX = trackWidth
                        }
                        // Example: trackWidth 200, progressX 50 and maxValue 100 give
                        // progressValue 25, which is passed to seekListener.
                        progressValue = (progressX / trackWidth) * maxValue
                        seekListener?.invoke(progressValue)
                        invalidate()

                    }
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
            // 优惠券悬浮窗拖动
            1 -> {
                (v as CouponFloatView).apply {
                    // This is the total offset since the down event, not a per-event delta, so it
                    // is added to the position saved at touch start. Example: touchStartX 300 and
                    // a 40 px move put x at 340. Adding to the current x instead would count
                    // earlier moves twice.
                    val mX = e2.x - (e1?.x?:0F)
                    val mY = e2.y - (e1?.y?:0F)
                    this.x = touchStartX + mX
                    this.y = touchStartY + mY
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
            // 悬浮按钮拖动
            else -> {
                (v as DragFloatActionView).apply {
                    // Uses the same absolute-offset rule as the coupon view, based on the view's
                    // startX and startY.
                    val mX = e2.x - (e1?.x?:0F)
                    val mY = e2.y - (e1?.y?:0F)
                    this.x = startX + mX
                    this.y = startY + mY
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }
            }
        }

    }

}
