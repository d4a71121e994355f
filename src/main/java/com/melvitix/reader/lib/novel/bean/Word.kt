/*
 * One measured piece of chapter text, with its style and source index.
 */
package com.melvitix.reader.lib.novel.bean

data class Word(
    var content: String = "",
    var width: Float = 0f,
    var textSize: Float = 0f,
    var isBold: Boolean = false,
    var position: Int = 0       // word在text中的索引
)
