/*
 * Picks the chapter to open for a deep link; a history hit for comicId and fallbackChapterId
 * overrides the chapter carried by the link.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import java.util.concurrent.CancellationException

internal class DeepLinkReadResolver(
    private val history: suspend (String, String) -> String?,
    private val onFailure: (Exception) -> Unit,
) {
    suspend fun resolve(
        source: DeepLinkSource,
        comicId: String,
        chapterId: String?,
        fallbackChapterId: String,
    ): DeepLinkConsumeResult = try {
        val targetChapterId = when (source) {
            // A blank or missing chapter from Solar Engine becomes "0"; other sources throw when
            // it is null, which ends in NoChapter.
            DeepLinkSource.SOLAR_ENGINE -> chapterId?.takeIf { it.isNotBlank() } ?: "0"
            else -> checkNotNull(chapterId)
        }
        val finalChapterId = history(comicId, fallbackChapterId) ?: targetChapterId
        ChapterReady(finalChapterId)
    } catch (cancel: CancellationException) {
        // Rethrown so that cancellation is not swallowed as NoChapter.
        throw cancel
    } catch (exception: Exception) {
        onFailure(exception)
        DeepLinkConsumeResult.NoChapter
    }
}
