/*
 * Turns one chapter's raw text into pages through a fixed pipeline started by typesetting. The
 * content is first split into trimmed paragraphs with the title first. Each paragraph is then cut
 * into measured Word units, the words are packed into Lines no wider than config.pageWidth, and
 * the lines are stacked into NovelPages no taller than config.pageHeight. Each stage reads only
 * the previous stage's output plus the shared NovelConfig, and every Paint takes config.textFont
 * when set, so the widths measured in one stage match the packing done in the next. Justification
 * is stored as a per-line word gap and a per-page extra line gap.
 */
package com.melvitix.reader.lib.novel

import android.graphics.Paint

import com.melvitix.reader.lib.novel.bean.Line
import com.melvitix.reader.lib.novel.bean.NovelChapter
import com.melvitix.reader.lib.novel.bean.NovelPage
import com.melvitix.reader.lib.novel.bean.Word

import java.math.BigDecimal

object NovelPageUtils {

    /**
     * 将段落文字排成行
     */
    private fun getLines(
        config: NovelConfig,
        chapter: NovelChapter,
        words: List<List<Word>>
    ): List<Line> {
        // Words are packed greedily: x counts every earlier word on the line plus the gap after
        // it, and a word that no longer fits closes the line and starts the next. Each paragraph
        // ends with its own line flagged as last, and firstLine stays true only until the
        // paragraph's first break.
        val lines = ArrayList<Line>()
        var wordList = ArrayList<Word>()
        var x = 0F
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        config.textFont?.let {
            paint.typeface = it
        }
        var space = 0F
        var word: Word
        for (index in words.indices) {
            var fontSize = config.textSize
            if (index == 0) {
                // Paragraph 0 is normally the chapter title, laid out at 20/16 of the body size. For
                // example, 16 becomes 20. The line takes the size its words were measured at.
                fontSize = words[index][0].textSize
            }
            var firstLine = true
            val list = words[index]
            for (i in list.indices) {
                word = list[i]
                if (i == 0) {
                    firstLine = true
                }
                // The test uses the word's width without its trailing gap. The gap is measured at
                // that word's own size, so title words get a wider space.
                if (x + word.width <= config.pageWidth) {
                    wordList.add(word)
                    paint.textSize = word.textSize
                    space = getSpace(chapter.language, paint)
                    x += word.width + space
                } else {
                    // Alignment 1 spreads the leftover width over the gaps; for pageWidth 300 and
                    // four 60-wide words, (300 - 240) / 3 = 20 per gap. A single-word line keeps
                    // the natural space because it has no gaps to share.
                    if (config.alignment == 1 && wordList.size > 1) {
                        // 两端对齐
                        val target = config.pageWidth
                        var source = BigDecimal.valueOf(0)
                        for (w in wordList) {
                            source = source.add(BigDecimal(w.width.toString()))
                        }
                        space = (target - source.toFloat()) / (wordList.size - 1)
                    }
                    // The closed line takes the paragraph's fontSize, not the incoming word's, and
                    // is marked not last.
                    lines.add(Line(wordList, fontSize, firstLine, false, space))
                    x = 0F
                    wordList = ArrayList()
                    wordList.add(word)
                    paint.textSize = word.textSize
                    space = getSpace(chapter.language, paint)
                    x += word.width + space
                    firstLine = false
                }
            }
            if (wordList.isNotEmpty()) {
                // In a multi-line paragraph the trailing line is justified too, but its gap is
                // capped at the previous line's gap so a short last line is not stretched across
                // the page. With one word, a positive leftover divided by zero is infinite, so the
                // cap returns the previous gap. A one-line paragraph keeps the natural space.
                val wordSpace = if (config.alignment == 1
                    && !firstLine
                    && lines.isNotEmpty()
                ) {
                    // 两端对齐
                    val wordLines = lines[lines.size - 1]
                    var source = BigDecimal.valueOf(0)
                    val target = config.pageWidth
                    for (w in wordList) {
                        source = source.add(BigDecimal(w.width.toString()))
                    }
                    wordLines.wordSpace.coerceAtMost((target - source.toFloat()) / (wordList.size - 1))
                } else {
                    space
                }
                lines.add(Line(wordList, fontSize, firstLine, true, wordSpace))
                // x is reset so every paragraph starts at the left edge.
                x = 0F
                wordList = ArrayList()
                firstLine = false
            }
        }
        return lines
    }

    /**
     * 获取所有页面内容，同时完善标题、页码、章节数、文本行间距等信息
     */
    private fun getPages(
        config: NovelConfig,
        chapter: NovelChapter,
        lines: List<Line>
    ): List<NovelPage> {
        // Pages fill top-down, with y holding the height used so far. A line fits while y plus its
        // gap plus its height stays strictly below pageHeight, and no gap is counted before a
        // page's first line. A paragraph-first line gets twice config.lineSpace above it, and the
        // chosen gap is stored on the line even when it opens a page.
        val pages = ArrayList<NovelPage>()
        var lineList = ArrayList<Line>()
        var y = 0F
        var lineSpace: Float
        for (line in lines) {
            lineSpace = if (line.isFirst) {
                // 段首
                config.lineSpace * 2
            } else {
                config.lineSpace
            }
            // For pageHeight 1000, lineSpace 10 and 40-high lines, the first line gives y = 40 and
            // a following non-first line gives 40 + 10 + 40 = 90.
            if (y + lineSpace + line.height < config.pageHeight) {
                if (lineList.size > 0)
                // 当前页的第一行不算间距
                    y += lineSpace
                y += line.height
                line.lineSpace = lineSpace
                lineList.add(line)
            } else {
                // A full page splits its unused height evenly over the gaps between its lines; for
                // example, 30 unused over 4 lines adds 10 per gap.
                val lineSpaceExtra = (config.pageHeight - y) / (lineList.size - 1)
                pages.add(NovelPage(lineList, lineSpaceExtra))
                lineList = ArrayList()
                // The overflowing line opens the next page, so y restarts at that line's height
                // alone.
                y = line.height.toFloat()
                line.lineSpace = lineSpace
                lineList.add(line)
            }
        }
        if (lineList.isNotEmpty()) {
            // The last page is spread only when an earlier page exists, and its extra gap is
            // capped at the previous page's so a short final page keeps similar spacing. A chapter
            // that fits on one page gets 0.
            val lineSpaceExtra = if (pages.isNotEmpty()) {
                // 两端对齐
                val height = config.pageHeight - y
                pages[pages.size - 1].lineSpaceExtra.coerceAtMost(height / (lineList.size - 1))
            } else {
                // 没有新分页时，不进行两端对齐
                0F
            }
            pages.add(NovelPage(lineList, lineSpaceExtra))
        }
        // Metadata is filled only after paging finishes, because pageCount is known only then;
        // pagePosition is zero-based.
        for (index in pages.indices) {
            val novelPage = pages[index]
            novelPage.pagePosition = index
            novelPage.pageCount = pages.size
            novelPage.chapterPosition = chapter.position
            novelPage.chapterCount = chapter.count
            novelPage.chapterTitle = chapter.title
        }
        return pages
    }

    /**
     * 根据原文件，生成分段文本list
     * 同时删除空白行
     * 生成 章节分段 列表
     */
    private fun getParagraphs(chapter: NovelChapter): List<String> {
        // The title is always paragraph 0, even when blank, because getWords treats index 0 as the
        // title.
        val paragraphs = ArrayList<String>()
        // 标题
        paragraphs.add(chapter.title)
        // 换行文本
        chapter.content.split("\n").forEach() {
            val text = it.trim()
            if (text.isNotBlank()) {
                paragraphs.add(text)
            }
        }
        return paragraphs
    }

    /**
     * 以下语言种类的单词之间需要加上空格宽度
     * @return 间隔长度
     */
    private fun getSpace(language: Int, paint: Paint): Float {
        // Languages 1 to 5 put a space between words, measured at the paint's current text size.
        // Any other language is laid out per character with no gap.
        return when (language) {
            1, 2, 3, 4, 5 -> {
                paint.measureText(" ")
            }
            else -> {
                0F
            }
        }
    }

    /**
     * 排版，生成 段落文字
     *
     * @return 段落文字
     */
    private fun getWords(
        config: NovelConfig,
        chapter: NovelChapter,
        paragraphs: List<String>
    ): List<List<Word>> {
        // index numbers every Word across the whole chapter, indentation placeholders included.
        val words = ArrayList<List<Word>>()
        var wordList: ArrayList<Word>
        var index = 0
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // 如果设置了字体，更换字体
        config.textFont?.let {
            paint.typeface = it
        }
        for (pi in paragraphs.indices) {
            val title = pi == 0
            // The title is sized at textSize / 16 * 20; for example, 18 becomes 22.5.
            paint.textSize = if (title) config.textSize / 16 * 20 else config.textSize
            val text = paragraphs[pi]
            wordList = ArrayList()
            // 如果需要缩进的话
            if (!title && config.indentation) {
                // 加 2个 \u3000 的全角空格站位
                val word = Word("\u3000\u3000", paint.measureText("\u3000\u3000"), paint.textSize, false, index)
                wordList.add(word)
                index++
            }
            when (chapter.language) {
                1, 2, 3, 4, 5 -> {
                    // Splitting on single spaces leaves empty tokens for runs of spaces, and these
                    // are skipped. Each remaining token goes through cropWord so its pieces fit
                    // within pageWidth.
                    text.split(" ").forEach { s ->
                        if (s.isNotEmpty()) {
                            cropWord(config, s, paint).forEach { char ->
                                val word = Word(char, paint.measureText(char), paint.textSize, title, index++)
                                wordList.add(word)
                            }
                        }
                    }
                }
                else -> {
                    // 按字切割
                    text.split("").forEach { char ->
                        if (char.isNotEmpty()) {
                            // Splitting on the empty string adds an empty string before and after
                            // the characters, which the check above drops.
                            val word = Word(char, paint.measureText(char), paint.textSize, title, index++)
                            wordList.add(word)
                        }
                    }
                }
            }
            // A paragraph with no words, such as a blank title, is left out, which shifts the
            // index of every later paragraph.
            if (wordList.isNotEmpty())
                words.add(wordList)
        }
        return words
    }

    /**
     * 截取单词
     *
     * @param config 配置
     * @param word 文本
     * @param paint 画笔
     */
    fun cropWord(config: NovelConfig, word: String, paint: Paint): List<String> {
        // A word that fits is returned whole. Otherwise characters are appended until the running
        // width passes pageWidth, and then the piece is flushed and that character starts the next
        // one. For pageWidth 100 and 30-wide letters, "abcdefg" gives "abc", "def" and "g".
        val widths = paint.measureText(word)
        if (widths <= config.pageWidth) {
            return arrayListOf(word)
        }
        val wordList = ArrayList<String>()
        val sb = StringBuilder()
        var x = 0F
        for (s in word.split("")) {
            val width = paint.measureText(s)
            x += width
            if (x <= config.pageWidth) {
                sb.append(s)
            } else {
                wordList.add(sb.toString())
                sb.setLength(0)
                sb.append(s)
                x = 0F
                x += width
            }
        }
        if (sb.isNotEmpty()) {
            wordList.add(sb.toString())
        }
        return wordList
    }

    /**
     * 排版
     */
    suspend fun typesetting(config: NovelConfig, chapter: NovelChapter): List<NovelPage> {
        // The stages must run in this order because each one consumes the previous result; nothing
        // here suspends.
        val paragraphs = getParagraphs(chapter)
        val words = getWords(config, chapter, paragraphs)
        val lines = getLines(config, chapter, words)
        return getPages(config, chapter, lines)
    }

}
