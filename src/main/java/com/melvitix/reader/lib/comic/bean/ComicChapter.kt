package com.melvitix.reader.lib.comic.bean

/**
 * Comic chapter
 */
data class ComicChapter(
    // metadata
    var title: String,
    var content: List<ComicImage>,

    // position
    var count: Int,
    var position: Int,
)
