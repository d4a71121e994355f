package com.dorvetec.mhqq.quaverix.app.helper

import androidx.room.s0_2
import readhistory.CountDownTicker
import java.util.concurrent.CancellationException

class DeepLinkReadResolver(
    private val history: CountDownTicker,
    private val onFailure: s0_2,
) {
    suspend fun resolve(
        source: DeepLinkSource,
        comicId: String,
        chapterId: String?,
        fallbackChapterId: String,
    ): Any = try {
        val targetChapterId = when (source) {
            // For SOLAR_ENGINE a null or blank chapterId becomes "0"; other sources need one, and
            // checkNotNull throws, which ends as NoChapter.
            DeepLinkSource.SOLAR_ENGINE -> chapterId?.takeIf { it.isNotBlank() } ?: "0"
            else -> checkNotNull(chapterId)
        }
        // A non-null result from history wins over the chapter taken from the link.
        val finalChapterId = history(comicId, fallbackChapterId) ?: targetChapterId
        ChapterReady(finalChapterId)
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (exception: Exception) {
        onFailure(exception)
        NoChapter
    }
}
