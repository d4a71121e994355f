package com.dorvetec.mhqq.quaverix.app.helper

/**
 * What resolving a deep link's chapter gives: ChapterReady, or NoChapter when none can be read.
 */
internal sealed interface DeepLinkConsumeResult {
    object NoChapter : DeepLinkConsumeResult
}
