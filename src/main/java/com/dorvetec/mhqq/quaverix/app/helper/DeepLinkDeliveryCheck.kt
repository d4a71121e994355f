/*
 * Answers whether a ready chapter may be delivered. It returns true only while the job is active,
 * the chapter is unchanged and isStillValid holds, and in that case it calls onReady with the
 * chapter id first.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import kotlinx.coroutines.Job

internal class DeepLinkDeliveryCheck(
    private val onReady: (String) -> Unit,
    private val readyState: ChapterReady,
    private val job: Job,
    private val expectedChapterId: String,
    private val currentChapterId: () -> String,
    private val isStillValid: () -> Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean =
        if (!job.isActive) {
            false
        } else if (expectedChapterId != currentChapterId() || !isStillValid()) {
            false
        } else {
            onReady(readyState.chapterId)
            true
        }
}
