package com.melvitix.reader.lib.novel.bean

/**
 * count is a page total, not a character count.
 */
data class NovelChapter(
    var title: String, // 标题
    var content: String,   // 原文内容
    var count: Int,        // 总页数
    var position: Int,     // 章节索引
    var language: Int      // 语言标识
)
