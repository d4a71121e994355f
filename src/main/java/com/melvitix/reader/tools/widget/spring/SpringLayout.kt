/*
 * Gives a nested-scrolling child an elastic overscroll. When the child can't scroll further, the
 * leftover scroll moves the child itself by translation, with resistance that grows with the
 * offset. Scrolling back pulls that offset in before the child scrolls again. onStartNestedScroll
 * resets timing and remembers the child, onNestedScroll applies the overscroll and tracks the last
 * step, and onStopNestedScroll adds a short fling overshoot or springs straight back.
 * setTranslation and springBack offer the same moves outside nested scrolling.
 */
package com.melvitix.reader.tools.widget.spring

import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.melvitix.reader.tools.listener.AnimatorListener

import kotlin.math.abs

@SuppressLint("RestrictedApi")
open class SpringLayout : ConstraintLayout, SpringNestedScrollingParent {
    /**
     * Animator of the last view animated here, kept so a new gesture can cancel a running
     * overshoot or spring-back.
     */
    private var animate: ViewPropertyAnimator? = null
    /**
     * Last child seen by a gesture, setTranslation or springBack; the translation properties read
     * 0 until it is set.
     */
    private var target: View? = null
    /**
     * Time of the previous nested scroll event; duration holds the milliseconds between the last
     * two, reset to 0 per gesture, and 0 means no fling overshoot.
     */
    private var timeMillis: Long = 0
    private var duration: Long = 0
    /**
     * Axis flags from onStartNestedScroll; only 1 (horizontal) or 2 (vertical) gets a fling
     * overshoot.
     */
    private var axes: Int = 0
    /**
     * Consumed plus unconsumed scroll of the latest nested scroll event on each axis.
     */
    private var dx: Int = 0
    private var dy: Int = 0

    /**
     * Called once a spring-back rests at the origin, with the offsets the view had when it began.
     */
    var onSpringBack: ((preDeltaX: Float, preDeltaY: Float) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * 0-1
     */
    private fun decline(max: Float, distance: Float) = (1f - distance / (max + distance))


    /**
     * x轴方向的平移量
     */
    val targetTranslationX: Float
        get() = target?.translationX ?: 0f


    /**
     * Y轴方向的平移量
     */
    val targetTranslationY: Float
        get() = target?.translationY ?: 0f

    /**
     * 是否移动过
     */
    val isTargetTranslation: Boolean
        get() = targetTranslationX != 0f || targetTranslationY != 0f


    /**
     * A scroll pointing back toward the origin first shrinks the existing offset, scaled by
     * decline, and is consumed. If it would cross zero, the offset stops at 0 and only the share
     * that got there is consumed: offset 5, dx 10 gives decline about 0.988, a raw result near
     * -4.88 and consumed 10 - 4.94 = 5, leaving 5 for the child.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (target.translationX > 0f && dx > 0) {
            val firstDecline = decline(400f, abs(target.translationX))
            val translationX = target.translationX - (dx * firstDecline)
            if (translationX >= 0) {
                target.translationX = translationX
                consumed[0] = dx
            } else {
                target.translationX = 0f
                consumed[0] = (dx + translationX / firstDecline).toInt()
            }
        } else if (target.translationX < 0f && dx < 0) {
            val firstDecline = decline(400f, abs(target.translationX))
            val translationX = target.translationX - (dx * firstDecline)
            if (translationX <= 0) {
                target.translationX = translationX
                consumed[0] = dx
            } else {
                target.translationX = 0f
                consumed[0] = (dx + translationX / firstDecline).toInt()
            }
        }
        // The vertical axis follows the same rules on its own, so both axes can be pulled back in
        // one event.
        if (target.translationY > 0f && dy > 0) {
            val firstDecline = decline(400f, abs(target.translationY))
            val translationY = target.translationY - (dy * firstDecline)
            if (translationY >= 0) {
                target.translationY = translationY
                consumed[1] = dy
            } else {
                target.translationY = 0f
                consumed[1] = (dy + translationY / firstDecline).toInt()
            }
        } else if (target.translationY < 0f && dy < 0) {
            val firstDecline = decline(400f, abs(target.translationY))
            val translationY = target.translationY - (dy * firstDecline)
            if (translationY <= 0) {
                target.translationY = translationY
                consumed[1] = dy
            } else {
                target.translationY = 0f
                consumed[1] = (dy + translationY / firstDecline).toInt()
            }
        }
    }

    /**
     * Stops a running overshoot or spring-back as soon as a new nested scroll is accepted.
     */
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        animate?.cancel()
    }

    /**
     * Routes this form to the interface's empty default, so only the seven-argument overload moves
     * the child.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super<SpringNestedScrollingParent>.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    /**
     * Accepts every nested scroll, resets speed tracking and turns off the child's own overscroll
     * effect so only the translation shows.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        animate?.cancel()
        this.axes = axes
        this.timeMillis = System.currentTimeMillis()
        this.duration = 0
        this.dx = 0
        this.dy = 0
        target.overScrollMode = OVER_SCROLL_NEVER
        this.target = target
        return true
    }

    /**
     * At the origin, with a timed last step the child can't continue, that step's speed sets an
     * overshoot: dx 30 over 10 ms is 3000 px/s, times 0.05 gives translationX -150. After the 200
     * ms run, springBack returns it. An already offset child springs back at once.
     */
    override fun onStopNestedScroll(target: View, type: Int) {
        if (target.translationX == 0f && target.translationY == 0f) {
            animate = target.animate()
            if (this.duration > 0) when (axes) {
                1 -> if ((dx < 0 && target.canScrollHorizontally(-1)) || (dx > 0 && target.canScrollHorizontally(1))) {
                    //intercept scroll
                } else {
                    /**
                     * 根据速度和时间计算出最终移动的距离
                     */
                    animate?.translationX(-(1000f / this.duration * dx).toInt() * 0.05f)
                }
                2 -> if ((dy < 0 && target.canScrollVertically(-1)) || (dy > 0 && target.canScrollVertically(1))) {
                    //intercept scroll
                } else {
                    animate?.translationY(-(1000f / this.duration * dy).toInt() * 0.05f)
                }
            }
            // setUpdateListener(null) and setListener replace whatever an earlier run left on the
            // view's shared animator.
            animate
                ?.setDuration(200)
                ?.setInterpolator(DecelerateInterpolator())
                ?.setUpdateListener(null)
                ?.setListener(object : AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        springBack(target)
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        super.onAnimationCancel(animator)
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                        super.onAnimationRepeat(animator)
                    }

                    override fun onAnimationStart(animator: Animator) {
                        super.onAnimationStart(animator)
                    }
                })
                ?.start()
        } else {
            springBack(target)
        }
    }

    /**
     * 设置平移量
     */
    fun setTranslation(target: View, deltaX: Float, deltaY: Float) {
        // Mirrors the nested scroll rules for direct callers. A delta pointing back toward the
        // origin shrinks the offset and stops at 0, dropping any rest instead of passing it on.
        // Otherwise it pushes the offset further with resistance, e.g. deltaY -20 from 0 gives
        // translationY 20.
        this.target = target
        //X轴
        val upDeltaX: Float
        if (target.translationX > 0f && deltaX > 0f) {
            val firstDecline = decline(400f, abs(target.translationX))
            val translationX = target.translationX - (firstDecline * deltaX)
            if (translationX >= 0) {
                target.translationX = translationX
            } else {
                target.translationX = 0f
            }
            upDeltaX = deltaX
        } else if (target.translationX < 0f && deltaX < 0f) {
            val firstDecline = decline(400f, abs(target.translationX))
            val translationX = target.translationX - (firstDecline * deltaX)
            if (translationX <= 0) {
                target.translationX = translationX
            } else {
                target.translationX = 0f
            }
            upDeltaX = deltaX
        } else {
            upDeltaX = 0f
        }
        //Y轴
        val upDeltaY: Float
        if (target.translationY > 0f && deltaY > 0f) {
            val firstDecline = decline(400f, abs(target.translationY))
            val translationY = target.translationY - (firstDecline * deltaY)
            if (translationY >= 0) {
                target.translationY = translationY
            } else {
                target.translationY = 0f
            }
            upDeltaY = deltaY
        } else if (target.translationY < 0f && deltaY < 0f) {
            val firstDecline = decline(400f, abs(target.translationY))
            val translationY = target.translationY - (firstDecline * deltaY)
            if (translationY <= 0) {
                target.translationY = translationY
            } else {
                target.translationY = 0f
            }
            upDeltaY = deltaY
        } else {
            upDeltaY = 0f
        }

        // Only deltas not spent pulling back remain, and they extend the offset, scaled by
        // decline.
        val remainingX = deltaX - upDeltaX
        val remainingY = deltaY - upDeltaY
        if (remainingX != 0f) {
            val firstDecline = decline(400f, abs(target.translationX))
            target.translationX = target.translationX - (remainingX * firstDecline)
        }
        if (remainingY != 0f) {
            val firstDecline = decline(400f, abs(target.translationY))
            target.translationY = target.translationY - (remainingY * firstDecline)
        }
    }

    /**
     * 回弹
     * @param target View
     */
    fun springBack(target: View) {
        // Does nothing at the origin; otherwise animates both axes to 0 over 400 ms.
        this.target = target
        if (target.translationX == 0f && target.translationY == 0f) {
            return
        }
        //预装数据
        val preDeltaX = target.translationX
        val preDeltaY = target.translationY

        animate = target.animate()
        animate
            ?.translationX(0f) //水平方向移动永远都只应该落在原点位置
            ?.translationY(0f) //竖直方向移动永远都只应该落在原点位置
            ?.setDuration(400)
            ?.setInterpolator(DecelerateInterpolator())
            ?.setListener(object : AnimatorListener {

                override fun onAnimationEnd(animation: Animator) {
                    // Reports only when the view truly rests at the origin, so a run stopped
                    // midway reports nothing.
                    if (target.translationX == 0f && target.translationY == 0f) {
                        onSpringBack?.invoke(preDeltaX, preDeltaY)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                    super.onAnimationCancel(animator)
                }

                override fun onAnimationRepeat(animator: Animator) {
                    super.onAnimationRepeat(animator)
                }

                override fun onAnimationStart(animator: Animator) {
                    super.onAnimationStart(animator)
                }
            })
            ?.start()

    }

    @SuppressLint("RestrictedApi")
    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // Leftover scroll moves the child only on an axis it didn't scroll at all: dyUnconsumed
        // -10 takes translationY from 0 to 10, then to about 19.76 as decline drops to 400/410.
        if (dxConsumed == 0 && dxUnconsumed != 0) {
            val firstDecline = decline(400f, abs(target.translationX))
            target.translationX = target.translationX - (dxUnconsumed * firstDecline)
        }
        if (dyConsumed == 0 && dyUnconsumed != 0) {
            val firstDecline = decline(400f, abs(target.translationY))
            target.translationY = target.translationY - (dyUnconsumed * firstDecline)
        }

        // Records the step and the time since the previous event, which onStopNestedScroll turns
        // into a speed.
        System.currentTimeMillis().also {
            duration = it - timeMillis
            dx = dxConsumed + dxUnconsumed
            dy = dyConsumed + dyUnconsumed
            timeMillis = it
        }
    }

}
