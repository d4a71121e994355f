/*
 * One rendered page, held as laid-out lines plus its page and chapter positions. The word-position
 * properties read the first word of the first line and the last word of the last line.
 * textRealHeight adds up line heights with spacing between lines, and the config-based methods
 * measure against it.
 */
package com.melvitix.reader.lib.novel.bean

import com.melvitix.reader.lib.novel.NovelConfig

data class NovelPage(
    var lines: MutableList<Line> = mutableListOf(),
    var lineSpaceExtra: Float = 0f,

    var pagePosition: Int = 0,      // 1-n
    var pageCount: Int = 0,
    var chapterPosition: Int = 0,               // 1-n
    var chapterCount: Int = 0,
    var chapterTitle: String = "",
) {
    /**
     * -1 when the page or its first line has no words.
     */
    val firstWordPosition: Int
        get() = lines.firstOrNull()?.words?.firstOrNull()?.position ?: -1

    val lastWordPosition: Int
        get() = lines.lastOrNull()?.words?.lastOrNull()?.position ?: -1

    /**
     * On an empty page this is -1..-1, which contains -1 rather than being empty.
     */
    val wordRange: IntRange
        get() = firstWordPosition..lastWordPosition

    /**
     * 页面剩余高度
     */
    fun getPageRemainingHeight(config: NovelConfig): Int {
        // Goes negative when the text is taller than the page.
        return config.pageHeight - textRealHeight
    }

    fun getTextEndY(config: NovelConfig): Float {
        // With paddingTop 20 and a text height of 300 this gives 320, or 300 when flipType is 6.
        return (if (config.flipType == 6) 0f else config.paddingTop) + textRealHeight.toFloat()
    }

    val textRealHeight: Int
        get() {
            var height = 0f
            lines.forEachIndexed { position, line ->
                if (position != 0) {
                    // Spacing is added only between lines; three 20-high lines with lineSpace 4
                    // and lineSpaceExtra 2 give 20+26+26 = 72.
                    height += line.lineSpace + lineSpaceExtra
                }

                height += line.height
            }
            // Truncates, so a fractional remainder is dropped.
            return height.toInt()
        }
}
