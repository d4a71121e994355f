/*
 * A horizontal percentage bar with rounded ends, each drawn as a thick line plus a filled circle
 * at either end. onDraw paints the full-width track first. For a position above 0 it then paints a
 * bar up to that percentage of the width, labelled "N%" at its end when the label fits. onMeasure
 * fixes the stroke at 17 dp and raises the height to it, and setting position triggers a redraw.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvitix.tools.utils.SizeUtils

class PercentView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet) {
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * onMeasure overwrites this with 17 dp on every pass, so a value assigned from outside lasts
     * only until the next measure.
     */
    var strokeWidth = 0

    val paint = Paint()
    private val trackColor =
        ContextCompat.getColor(context, com.melvitix.tools.view.R.color.sub_background_dark4)
    var barColor =
        ContextCompat.getColor(context, com.melvitix.tools.view.R.color.system_skyblue)
    private val textColor =
        ContextCompat.getColor(context, com.melvitix.tools.view.R.color.system_skyblue)
    private val textSize = SizeUtils.getPx(10f).toInt()
    private val maxValue = 100

    init {
        paint.isAntiAlias = true
    }

    /**
     * The expected range is 0..maxValue; values are not clamped, so larger ones draw past the
     * track.
     */
    var position = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x00000000)

        paint.strokeWidth = strokeWidth.toFloat()
        paint.color = trackColor
        // The circles use the paint's default fill style, so only the line takes strokeWidth;
        // circles of radius strokeWidth/2 therefore act as round caps.
        canvas.drawCircle(
            strokeWidth / 2f, viewHeight / 2f, strokeWidth / 2f, paint
        )
        canvas.drawCircle(
            viewWidth - strokeWidth / 2f, viewHeight / 2f, strokeWidth / 2f, paint
        )
        canvas.drawLine(
            strokeWidth / 2f,
            viewHeight / 2f,
            viewWidth - strokeWidth / 2f,
            viewHeight / 2f,
            paint
        )

        if (position > 0) {
            paint.color = barColor
            // This is the centre of the bar's right cap, so the cap's outer edge falls on the
            // exact percentage. For example, width 1000, stroke 51 and position 40 give 400 - 25.5
            // = 374.5, and the cap reaches 400.
            val x = viewWidth * 1f / maxValue * position - strokeWidth / 2f
            canvas.drawCircle(strokeWidth / 2f, viewHeight / 2f, strokeWidth / 2f, paint)
            canvas.drawCircle(x, viewHeight / 2f, strokeWidth / 2f, paint)
            canvas.drawLine(strokeWidth / 2f, viewHeight / 2f, x, viewHeight / 2f, paint)

            paint.textSize = this.textSize.toFloat()
            val text = "$position%"
            val textWidth = paint.measureText(text)

            // The label is drawn only when the bar from the left cap centre to x is wider than the
            // text, with the text's right edge at x.
            if (x > textWidth + strokeWidth / 2f) {
                paint.color = textColor
                val fontMetrics = paint.fontMetrics
                val fontTotalHeight: Float =
                    fontMetrics.bottom - fontMetrics.top
                // This baseline offset centres the font's top-to-bottom box on the bar's middle
                // line.
                val offY: Float =
                    fontTotalHeight / 2 - fontMetrics.bottom
                val newY: Float =
                    viewHeight / 2f + offY
                canvas.drawText(text, x - textWidth, newY, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        strokeWidth = SizeUtils.getPx(17f).toInt()
        // A wrap_content height, or one smaller than the stroke, would clip the bar, so the height
        // becomes exactly the stroke width.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || viewHeight < strokeWidth) {
            viewHeight = strokeWidth
            setMeasuredDimension(viewWidth, viewHeight)
        }
    }
}
