/*
 * Paints text with a multi-stop linear gradient. setGradient builds a LinearGradient running from
 * the top-left to the bottom-right corner, and onDraw puts it on the paint before the text is
 * drawn.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 支持多色渐变的文字
 */
class MultiGradientTextView(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {

    var gradient: LinearGradient? = null

    private var colors:IntArray = intArrayOf()
    private var positions:FloatArray = floatArrayOf()
    fun setGradient(positions: FloatArray, colors:IntArray) {
        this.colors = colors
        this.positions = positions
        // The width and height are read at call time, so call this after layout. The colors and
        // positions arrays must have the same length.
        gradient = LinearGradient(
            0f, 0f, width.toFloat(), height.toFloat(), colors, positions,
            Shader.TileMode.CLAMP
        )
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (colors.isNotEmpty() && positions.isNotEmpty()) {
            paint.shader = gradient
        }
        super.onDraw(canvas)
    }
}
