/*
 * One laid-out text line: its words in order, plus the height and spacing used to stack it on a
 * page.
 */
package com.melvitix.reader.lib.novel.bean

data class Line(
    var words: MutableList<Word> = mutableListOf(),
    var height: Float = 0f,  // 该行高度
    var isFirst: Boolean = false, // 是否是该段落第一行
    var isLast: Boolean = false,  // 是否是该段落最后一行
    var wordSpace: Float = 0f,     // 该行单字间距
    var lineSpace: Float = 0f     // 该行行间距
)
