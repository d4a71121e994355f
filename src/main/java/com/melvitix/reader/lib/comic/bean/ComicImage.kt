package com.melvitix.reader.lib.comic.bean

/**
 * Comic image
 */
data class ComicImage(
    // metadata
    var path: Any?,
    var width: Int,
    var height: Int,
)
