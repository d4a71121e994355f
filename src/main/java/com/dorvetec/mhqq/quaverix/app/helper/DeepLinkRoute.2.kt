package com.dorvetec.mhqq.quaverix.app.helper

/**
 * A data class: equality covers path, comicId and chapterId; both ids may be null.
 */
data class DeepLinkRoute(
    val path: String,
    val comicId: String?,
    val chapterId: String?,
)
