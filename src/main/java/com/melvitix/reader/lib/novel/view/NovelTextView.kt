/*
 * Draws one NovelPage's lines word by word onto the canvas. It does no text measuring of its own
 * and uses the word widths, line heights and spacing already stored in the page. setPage stores
 * the page and invalidates; onDraw draws nothing until a page is set. The config property supplies
 * font, colour, padding, flip type and layout direction, and a new config shows on the next
 * redraw.
 */
package com.melvitix.reader.lib.novel.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.melvitix.reader.lib.novel.NovelConfig
import com.melvitix.reader.lib.novel.bean.Line
import com.melvitix.reader.lib.novel.bean.NovelPage

internal class NovelTextView : View {

    var config: NovelConfig = NovelConfig()

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)

    private var page: NovelPage? = null
    /**
     * Baseline offset from a line's vertical centre, worked out again for each word because text
     * size can differ per word.
     */
    private var textDistance = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        page ?: return

        drawContent(canvas, page!!)
    }

    private fun drawContent(canvas: Canvas?, page: NovelPage) {
        // The paint is reset on each draw so one page's word settings don't carry over; reset also
        // clears the anti-alias flag from the constructor, so it is set again.
        paint.reset()
        paint.isAntiAlias = true
        paint.typeface = config.textFont

        // y is the top of the current line. In vertical mode (6) the list's margins already hold
        // the top padding, so the first line starts at 0.
        var y = when (config.flipType) {
            6 -> 0F //垂直滚动模式  NovelPage的第一行顶部在TextView顶部
            else -> config.paddingTop
        }


        page.lines.forEachIndexed { index: Int, line: Line ->
            if (index != 0) {
                y += line.lineSpace + page.lineSpaceExtra
            }
            // 1: right-to-left layout
            if (config.layoutDirection == 1) {
                // Right-to-left: x is a right edge. Each word is drawn at x minus its width, and x
                // then moves left by that width plus wordSpace.
                var x = width - config.paddingRight
                line.words.forEachIndexed { _, word ->
                    paint.color = config.textColor
                    paint.textSize = word.textSize
                    paint.isFakeBoldText = word.isBold
                    textDistance =
                        (paint.fontMetrics.bottom - paint.fontMetrics.top).div(2) - paint.fontMetrics.bottom
                    canvas?.drawText(word.content, x - word.width, y + line.height / 2F + textDistance, paint)
                    x -= word.width + line.wordSpace
                }
            } else {
                var x = config.paddingLeft
                line.words.forEachIndexed { _, word ->
                    paint.color = config.textColor
                    paint.textSize = word.textSize
                    paint.isFakeBoldText = word.isBold
                    textDistance =
                        (paint.fontMetrics.bottom - paint.fontMetrics.top).div(2) - paint.fontMetrics.bottom
                    canvas?.drawText(word.content, x, y + line.height / 2F + textDistance, paint)
                    // Left-to-right: each word advances x by its stored width plus the line's
                    // wordSpace.
                    x += word.width + line.wordSpace
                }
            }
            y += line.height
        }
    }

    fun setPage(page: NovelPage) {
        this.page = page
        invalidate()
    }
}
