/*
 * Drives a book open and close effect with two 600 ms linear ValueAnimators, one running 0 to 1
 * and the other 1 to 0. Each animator passes this view and an index, 0 for open and 1 for close,
 * to a BookAnimatorUpdateListener and a ViewAnimatorListener. open() and close() start their
 * animator only when it is not already running. A touch down while closeOnTouch is set starts the
 * close run.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.animation.ValueAnimator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

class OpenBookView(context: Context?, attrs: AttributeSet?) :
    View(context, attrs) {
    var cover: Bitmap? = null

    val openAnimator = ValueAnimator.ofFloat(0f, 1f)
    /**
     * The mirrored range makes a close run retrace the open fraction from 1 back to 0 with the
     * same duration and easing.
     */
    val closeAnimator = ValueAnimator.ofFloat(1f, 0f)
    var closeOnTouch: Boolean = false

    // The book counts as open from the end of the open run until a close run ends.
    val isOpen: Boolean
        get() = closeOnTouch

    init {
        var paint = Paint()
        paint.isAntiAlias = true

        openAnimator.apply {
            duration = 600
            interpolator = LinearInterpolator()
            // The second argument, 0 here and 1 for the close animator, is the only thing that
            // tells the two listener sets apart.
            addUpdateListener(BookAnimatorUpdateListener(this@OpenBookView, 0))
            addListener(ViewAnimatorListener(this@OpenBookView, 0))
        }

        closeAnimator.apply {
            duration = 600
            interpolator = LinearInterpolator()
            addUpdateListener(BookAnimatorUpdateListener(this@OpenBookView, 1))
            addListener(ViewAnimatorListener(this@OpenBookView, 1))
        }
    }

    fun close() {
        // This checks only its own animator, so an open run already in progress keeps going
        // alongside the close run.
        if (!closeAnimator.isRunning) {
            closeAnimator.start()
        }
    }

    fun open() {
        if (!openAnimator.isRunning) {
            openAnimator.start()
        }
    }


    var openListener: ViewMarker? = null

    fun setOnOpenListener(listener: ViewMarker) {
        openListener = listener
    }

    /**
     * 获取适应view的缩放比例
     */
    private fun getScale(): Float {
        throw NullPointerException()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x00000000)
        // Nothing is drawn until a cover bitmap is set.
        if (cover == null) return

        val matrix = Matrix()

        val camera = Camera()
        camera.save()
        camera.rotateY(0f)
        camera.getMatrix(matrix)
        camera.restore()
        throw NullPointerException()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is intercepted, and only while closeOnTouch is true; every other event
        // gets default View handling.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (closeOnTouch) {
                close()
                return true
            }
        }
        return super.onTouchEvent(event)
    }


    companion object {
        const val STATE_IDLE = 0
    }
}
