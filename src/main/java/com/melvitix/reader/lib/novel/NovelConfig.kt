/*
 * Holds the reader's mutable layout and text settings plus the view size. Page dimensions and line
 * spacing are recomputed on every read, so setSize must get the real view size first. Until then
 * the view size is 0 and both page dimensions come out as minus the paddings.
 */
package com.melvitix.reader.lib.novel

import android.graphics.Color
import android.graphics.Typeface
import com.melvitix.reader.tools.utils.SizeUtils

data class NovelConfig(
    var layoutDirection: Int = LAYOUT_DIRECTION_LTR,
    var flipType: Int = FLIP_TYPE_SIMULATED,
    var paddingLeft: Float = SizeUtils.getPx(20f),
    var paddingTop: Float = SizeUtils.getPx(80f),
    var paddingRight: Float = SizeUtils.getPx(20f),
    var paddingBottom: Float = SizeUtils.getPx(40f),
    var backgroundColor: Int = Color.WHITE,
    var background: Any? = null,
    var textColor: Int = Color.BLACK,
    var textSize: Float = SizeUtils.getPx(20f),
    var textFont: Typeface? = null,
    var lineSpaceScale: Float = 0.5f,
    var indentation: Boolean = true,
    var alignment: Int = ALIGNMENT_ENDS,
    var gesture: Boolean = true
) {
    /**
     * These sit outside the primary constructor, so the data class leaves them out of equals,
     * hashCode, copy and toString, and they change only through setSize.
     */
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * Fractional pixels are truncated toward zero: a 1920 view with paddings 80.5 and 40 gives
     * 1799.5, stored as 1799.
     */
    val pageHeight: Int
        get() = (viewHeight - paddingTop - paddingBottom).toInt()

    val pageWidth: Int
        get() = (viewWidth - paddingLeft - paddingRight).toInt()

    val lineSpace: Float
        get() = textSize * lineSpaceScale

    fun setSize(viewWidth: Int, viewHeight: Int) {
        this.viewWidth = viewWidth
        this.viewHeight = viewHeight
    }

    companion object {
        const val LANGUAGE_ZH = 0
        const val LANGUAGE_EN = 1
        const val LANGUAGE_VI = 2 // Tiếng Việt
        const val LANGUAGE_TH = 3 // Thai language
        const val LANGUAGE_ID = 4 // Indonesian
        const val LANGUAGE_AR = 5 // Arabic

        const val FLIP_TYPE_UNDEFINED = 0
        const val FLIP_TYPE_SIMULATED = 1 //书本仿真翻页
        const val FLIP_TYPE_COVERED_HORIZONTAL = 2 //水平覆盖翻页
        const val FLIP_TYPE_COVERED_VERTICAL = 3 //垂直覆盖翻页
        const val FLIP_TYPE_TRANSLATION_HORIZONTAL = 4 //水平平移翻页
        const val FLIP_TYPE_TRANSLATION_VERTICAL = 5 //垂直平移翻页
        const val FLIP_TYPE_SCROLLED = 6 //无限滚动翻页

        const val LAYOUT_DIRECTION_LTR = 0 //布局从左到右
        const val LAYOUT_DIRECTION_RTL = 1 //布局从右到左

        const val ALIGNMENT_START = 0 //起始对齐
        const val ALIGNMENT_ENDS = 1
    }
}
