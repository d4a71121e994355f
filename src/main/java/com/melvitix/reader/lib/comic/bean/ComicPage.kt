package com.melvitix.reader.lib.comic.bean

/**
 * Comic page
 */
data class ComicPage(
    // page information
    var image: ComicImage = ComicImage("", 0, 0),
    var pagePosition: Int = 0,
    var pageCount: Int = 0,
    var chapterPosition: Int = 0,
    var chapterCount: Int = 0,
    var chapterTitle: String = "",
)
