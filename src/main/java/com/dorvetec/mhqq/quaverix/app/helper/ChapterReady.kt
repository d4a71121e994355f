/*
 * Resolve result carrying the chapter id that a deep link can be delivered to.
 */
package com.dorvetec.mhqq.quaverix.app.helper

internal data class ChapterReady(
    val chapterId: String,
) : DeepLinkConsumeResult {
    override fun toString(): String = "Ready(chapterId=$chapterId)"
}
