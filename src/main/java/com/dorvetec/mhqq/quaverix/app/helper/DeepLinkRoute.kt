package com.dorvetec.mhqq.quaverix.app.helper

/**
 * path is the URI path. The ids are the comicId and chapterId query parameters, or null.
 * A data class: equality covers path, comicId and chapterId.
 */
data class DeepLinkRoute(
    val path: String,
    val comicId: String?,
    val chapterId: String?,
)
