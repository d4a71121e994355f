/*
 * Draws a square view with a coloured band across it and one line of text centred on that band,
 * all rotated about the centre by rotationAngle. Colours, text size, a band thickness factor and
 * the angle come from XML attributes read once in init. onMeasure forces the square, and onDraw
 * sizes the band from the text's font metrics.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.melvitix.tools.utils.SizeUtils
import com.dorvetec.mhqq.quaverix.R

import kotlin.math.min
import kotlin.math.sqrt

class CustomTextView(
    mContext: Context, attrs: AttributeSet?
) : View(mContext, attrs, 0) {

    private var text: String? = ""
    private var textBgColor: Int = 0
    private val strokeMultiplier: Float
    private val rotationAngle: Float

    private val textPaint: Paint
    private val strokePaint: Paint = Paint()

    init {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.CustomTextView)
        text = typedArray.getString(R.styleable.CustomTextView_ctv_text)
        val textColor = typedArray.getColor(R.styleable.CustomTextView_ctv_textColor, Color.WHITE)
        val textSize = typedArray.getDimension(R.styleable.CustomTextView_ctv_textSize, SizeUtils.getPx(10f))
        textBgColor = typedArray.getColor(R.styleable.CustomTextView_ctv_textBgColor, Color.RED)
        strokeMultiplier = typedArray.getFloat(R.styleable.CustomTextView_ctv_strokeMultiplier, 3f)
        rotationAngle = typedArray.getFloat(R.styleable.CustomTextView_ctv_rotationAngle, 45f)
        typedArray.recycle()

        strokePaint.style = Paint.Style.FILL
        strokePaint.color = textBgColor
        textPaint = Paint().apply {
            isAntiAlias = true
            color = textColor
            this.textSize = textSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Width serves as both pivot coordinates because onMeasure makes the view square.
        canvas.rotate(rotationAngle, (width / 2).toFloat(), (width / 2).toFloat())
        if (!TextUtils.isEmpty(text)) {
            textPaint.fontMetricsInt.let {
                // Offset from a line's y to the text baseline that centres the glyphs on it.
                // Example: top -20 and bottom 5 give 25 / 2 = 12 (integer division), minus 5 = 7.
                val baseline = ((it.bottom - it.top) / 2 - it.bottom).toFloat()
                // The band is twice that offset times strokeMultiplier thick; 7 with the default 3
                // gives 42.
                strokePaint.strokeWidth = (baseline * 2 * strokeMultiplier)
                // The y of the band's line; width 100 and stroke 42 give 29.
                val centerWidth = (width - strokePaint.strokeWidth) / 2
                // Half of width·√2 - width; width 100 gives about 20.7, so the line spans 141.4,
                // the square's diagonal.
                val extWidth: Float =
                    ((sqrt((width * (width * 2)).toDouble()) - width) / 2).toFloat()
                canvas.drawLine(0 - extWidth, centerWidth, width + extWidth, centerWidth, strokePaint)
                text!!.let { content ->
                    canvas.drawText(content, (width - (textPaint.measureText(content, 0, content.length))) / 2, centerWidth + baseline, textPaint)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller of the two spec sizes and ignores the modes, so 300 by 120 becomes 120
        // by 120.
        val min = min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
        setMeasuredDimension(min, min)
    }

    fun setText(text: String?) {
        this.text = text
    }

    /**
     * Both setters change only the values that the next onDraw uses; this one also recolours the
     * band paint.
     */
    fun setTextBgColor(textBgColor: Int) {
        this.textBgColor = textBgColor
        strokePaint.color = textBgColor
    }

}
