/*
 * Draws the page frame on a Canvas: the chapter title in a header band below the status bar, and a
 * footer band holding a battery icon with its percentage, the reading progress across all chapters
 * and the page number. onDraw resets the shared Paint before the header and again before the
 * footer, because color, size and style differ between them. It also recomputes textDistance for
 * each font size, so the text sits vertically centered on each band's middle line.
 */
package com.melvitix.reader.lib.novel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.BatteryManager

import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.tools.utils.SizeUtils.getPx
import com.melvitix.reader.tools.utils.ViewUtils.getStatusBarHeight

class NovelPainter(val context: Context, val config: NovelConfig) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val path = Path()
    private val statusBarHeight = getStatusBarHeight(context)
    private val headerTextColor = Color.parseColor("#40000000")
    private val footerTextColor = Color.parseColor("#40000000")
    private val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    private var textDistance = 0F

    fun onDraw(canvas: Canvas, page: NovelPage) {
        paint.reset()
        paint.isAntiAlias = true
        paint.color = headerTextColor
        paint.textSize = getPx(14F)
        // 计算baseline离两者中间距离
        textDistance = (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom
        val top = statusBarHeight + getPx(40F) / 2 + textDistance
        // 标题最多一行
        val title = NovelPageUtils.cropWord(config, page.chapterTitle, paint)[0]
        val titleWidth = paint.measureText(title)
        // layoutDirection 1 right-aligns the title against paddingRight; any other value starts it
        // at paddingLeft.
        val startX = if (config.layoutDirection == 1) {
            canvas.width - config.paddingRight - titleWidth
        } else {
            config.paddingLeft
        }
        canvas.drawText(title, startX, top, paint)

        paint.reset()
        paint.isAntiAlias = true
        paint.color = footerTextColor
        paint.textSize = getPx(10F)
        textDistance = (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom
        val bottom = canvas.height - getPx(44F) / 2
        // 电池
        // 电池框
        path.reset()
        // The outline is a rounded rect 18 wide and 9 high, in getPx units, centered on the footer
        // line.
        path.addRoundRect(getPx(20F), bottom - getPx(4.5F), getPx(38F), bottom + getPx(4.5F), 2F, 2F, Path.Direction.CW)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = getPx(0.5F)
        canvas.drawPath(path, paint)
        // 电池电量
        path.reset()
        val battery = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) // 0~100
        // The fill sits 1.5 inside the outline and grows up to 15 wide with capacity, so 60% gives
        // 9. The nub added next goes into the same path, so one draw fills both.
        path.addRoundRect(
            getPx(21.5F),
            bottom - getPx(2.95F),
            getPx(21.5F) + getPx(15F) * (battery / 100F),
            bottom + getPx(2.95F),
            1F, 1F, Path.Direction.CW
        )
        path.moveTo(getPx(39F), bottom - getPx(1.66F))
        path.quadTo(getPx(41.26F), bottom, getPx(39F), bottom + getPx(1.66F))
        path.close()
        paint.style = Paint.Style.FILL
        canvas.drawPath(path, paint)
        canvas.drawText("$battery%", getPx(42F), textDistance + bottom, paint)
        // 进度
        val chapterLength = 100F / page.chapterCount
        val start = chapterLength * page.chapterPosition
        val pageLength = (page.pagePosition + 1F) / page.pageCount
        val chapterPer = chapterLength * pageLength
        val progress = String.format("%.2f", start + chapterPer) + "%"
        val rectWidth = paint.measureText(progress)
        canvas.drawText(progress, canvas.width / 2F - rectWidth / 2, textDistance + bottom, paint)
        // 页码
        val chapterText = "${page.pagePosition + 1}/${page.pageCount}"
        val chapterWidth = paint.measureText(chapterText)
        // The page number is one-based and right-aligned getPx(20F) from the right edge.
        canvas.drawText(chapterText, canvas.width - chapterWidth - getPx(20F), bottom + textDistance, paint)
    }

}
