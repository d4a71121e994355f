package com.dorvetec.mhqq.quaverix.app.helper

/**
 * path is the URI host. The ids are the first two path segments, or null.
 */
data class DeepLinkRoute(
    val path: String,
    val comicId: String?,
    val chapterId: String?,
)
