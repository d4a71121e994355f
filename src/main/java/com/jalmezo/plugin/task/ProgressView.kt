/*
 * Draws a horizontal progress bar with round ends: a full-width background track, then a filled
 * segment scaled by progress over max, with optional value text inside the fill. Styling is read
 * once from XML attributes at construction. onMeasure stores the width and height that onDraw uses
 * for all its geometry. Setting progress triggers a redraw.
 */
package com.jalmezo.plugin.task

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class ProgressView(
    context: Context,
    attr: AttributeSet?
) : View(context, attr) {
    private var viewWidth = 0
    private var viewHeight = 0
    var progress = 0.0f
        set(value) {
            field = value
            // Redraws at once so the bar follows each new value; max has no such call, so a new
            // max shows only on the next redraw.
            invalidate()
        }
    private val paint = Paint()
    private var maxProgress = 100
    var max: Int
        get() = maxProgress
        set(value) {
            maxProgress = value
        }

    private var bgColor = 0
    private var barColor = 0
    private var textColor = 0
    private var textSize = 0f
    private var textVisible = false
    private var barHeight = 0f

    init {
        paint.isAntiAlias = true
        // Without an AttributeSet, the colours, text size and bar height keep their zero defaults.
        if (attr != null) {
            val a = context.obtainStyledAttributes(attr, R.styleable.ProgressView)
            bgColor = a.getColor(R.styleable.ProgressView_bg_color, Color.parseColor("#EBE9EA"))
            barColor = a.getColor(R.styleable.ProgressView_bar_color, Color.parseColor("#FC624E"))
            textColor = a.getColor(R.styleable.ProgressView_text_color, Color.parseColor("#428EFF"))
            textSize = a.getDimension(R.styleable.ProgressView_text_size, 10f)
            maxProgress = a.getInt(R.styleable.ProgressView_max_progress, 100)
            textVisible = a.getBoolean(R.styleable.ProgressView_text_visible, false)
            barHeight = a.getDimension(R.styleable.ProgressView_bar_height, 10f)
            setMeasuredDimension(viewWidth, barHeight.toInt())
            a.recycle()
        }
        progress = 20f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
        paint.strokeWidth = barHeight//绘制跟背景，进度条，设置同一宽度
        paint.color = bgColor
        // Cap centres sit half a bar height in from each edge, so the round caps end flush with
        // the view's sides.
        val pgLeftX = barHeight / 2f
        val pgRightX = viewWidth - barHeight / 2f
        canvas.drawCircle(pgLeftX, viewHeight / 2f, barHeight / 2f, paint)//左端半圆背景
        canvas.drawCircle(pgRightX, viewHeight / 2f, barHeight / 2f, paint)//右端半圆背景
        canvas.drawLine(barHeight / 2f, viewHeight / 2f, pgRightX, viewHeight / 2f, paint)//直线背景
        if (progress > 0) {
            paint.color = barColor
            // Pixel end of the fill: with width 300, max 100 and progress 50 this is 150, and with
            // a bar height of 10 the right cap centre lands at 145.
            val barEndX = 1.0f * viewWidth / maxProgress * progress
            val barLeftX = barEndX - barHeight / 2f
            canvas.drawCircle(barHeight / 2f, viewHeight / 2f, barHeight / 2f, paint)//左端半圆进度
            canvas.drawCircle(barLeftX, viewHeight / 2f, barHeight / 2f, paint)//右端半圆进度
            canvas.drawLine(barHeight / 2f, viewHeight / 2f, barLeftX, viewHeight / 2f, paint)//直线进度
            paint.textSize = textSize
            if (textVisible) {
                val text = "$progress%"
                val textWidth = paint.measureText(text)
                // Text is drawn only if it fits between the left cap centre and the fill's right
                // cap centre, and it is right-aligned against that cap.
                if (barLeftX > barHeight / 2f + textWidth) {
                    paint.color = textColor
                    val fontMetrics = paint.fontMetrics
                    // Font metrics put top above the baseline and bottom below it, so this offset
                    // moves the baseline until the glyph box is centred on the bar.
                    val baseY: Float = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                    canvas.drawText(text, barLeftX - textWidth, viewHeight / 2f + baseY, paint)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        // For wrap_content, or when the given height is smaller than the bar, the height shrinks
        // or grows to exactly the bar height.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || viewHeight < barHeight) {
            viewHeight = barHeight.toInt()
            setMeasuredDimension(viewWidth, viewHeight)
        }
    }

}
