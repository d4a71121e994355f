/*
 * Draws a row of round page dots for a banner and cross-fades the selected color between the
 * current and next page while it scrolls. The banner base class calls onPrepared with the page
 * count, then onScrolled during swipes. Both store state and invalidate. onDraw positions the dots
 * from that state and from the width captured in onMeasure.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.melvitix.tools.widget.banner.BannerIndicatorView
import com.dorvetec.mhqq.quaverix.R

class IndicatorDotView(context: Context, attrs: AttributeSet?) :
    BannerIndicatorView(context, attrs) {

    private val paint = Paint()
    private val selectedColor: Int
    private val normalColor: Int
    private var dotSize = 20
    private var dotSpacing = 20
    private var viewWidth = 0
    private var viewHeight = 0
    private val alignment: Int
    private var pageCount = 0
    private var currentIndex = 0
    private var nextIndex = 0
    private var offset = 0f

    init {
        paint.isAntiAlias = true
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IndicatorDotView)
        alignment = typedArray.getInt(1, 0) //对齐方向，默认距开始位置一个点位
        normalColor = typedArray.getInt(0, Color.parseColor("#332F3030"))
        selectedColor = typedArray.getColor(2, Color.parseColor("#FF5175"))
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val indicatorRadius = dotSize / 2
        val spacing = (pageCount - 1) * dotSpacing
        val wholeWidth = indicatorRadius * pageCount + spacing
        // start is the first dot's center x. Centered example with width 300, dot size 20, spacing
        // 20 and 3 pages: the spacing total is 40, so start = (300 - 60 - 40) / 2 + 10 = 110,
        // giving centers 110, 150 and 190.
        val start = when (alignment) {
            2 -> viewWidth - wholeWidth - spacing //靠右
            0 -> dotSpacing //靠左
            else -> (viewWidth - dotSize * pageCount - spacing) / 2 + indicatorRadius //居中
        }

        for (i in 0 until pageCount) {
            val cx = (start + i * (dotSize + dotSpacing)).toFloat()
            val cy = viewHeight / 2f
            val radiusF = dotSize / 2f
            paint.setShadowLayer(0.5f, 0.5f, 0.5f, Color.GRAY)
            // Setting the color also resets alpha. Each dot is therefore first drawn opaque in the
            // normal color, which discards the alpha left by the previous overlay.
            paint.color = normalColor
            canvas.drawCircle(cx, cy, radiusF, paint)

            if (i == currentIndex) {
                paint.color = selectedColor
                // The selected color is painted over the base dot. At offset 0.5 both the current
                // and next dots get alpha 127.
                paint.alpha = (offset * 255).toInt()
                canvas.drawCircle(cx, cy, radiusF, paint)
            } else if (i == nextIndex) {
                paint.color = selectedColor
                paint.alpha = ((1f - offset) * 255).toInt()
                canvas.drawCircle(cx, cy, radiusF, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        // The height is twice the dot size and ignores the height spec, leaving half a dot of
        // space above and below the centered dots.
        viewHeight = dotSize * 2
        setMeasuredDimension(viewWidth, viewHeight)
    }

    override fun onPrepared(pageSize: Int) {
        pageCount = pageSize
        currentIndex = 0
        nextIndex = 1
        // Offset 1 shows the first dot fully selected and the second at alpha 0. With a single
        // page, index 1 is never reached by the draw loop.
        offset = 1f
        invalidate()
    }

    override fun onScrolled(current: Int, next: Int, offset1: Float) {
        currentIndex = current
        nextIndex = next
        offset = offset1
        invalidate()
    }
}
