/*
 * Drives one pending deep link to delivery. It resolves the link against the current chapter and
 * resolves again if the chapter changes during resolution. It then hands a ChapterReady result to
 * the coordinator, together with a DeepLinkDeliveryCheck that re-tests the job, the chapter and
 * validity. Attribution links are tracked in a shared set, so a call whose link is already in the
 * set returns at once. Outcomes reach the caller only through the onReady, onDone and onError
 * callbacks, and cancellation is rethrown rather than reported.
 */
package com.dorvetec.mhqq.quaverix.app.helper

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.coroutineContext

internal class DeepLinkConsumer(private val coordinator: DeepLinkStateCoordinator) {

    /**
     * Holds the attribution links being consumed right now. An entry is removed when its consume
     * call ends, however it ends.
     */
    private val inFlight = ConcurrentHashMap.newKeySet<PendingDeepLink>()

    suspend fun consume(
        target: DeepLinkTargetHolder,
        currentChapterId: () -> String,
        resolve: suspend (String) -> DeepLinkConsumeResult,
        isStillValid: () -> Boolean,
        onReady: (String) -> Unit,
        onDone: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        val pending = target.target
        // An attribution link is only consumed by one caller at a time.
        if (pending.source.isAttribution && !inFlight.add(pending)) return
        // Captured once so the delivery check can test whether this call's coroutine is still
        // active.
        val job = coroutineContext.job
        try {
            while (true) {
                // Stops quietly when the calling coroutine is no longer active; no callback fires,
                // and finally frees the attribution slot.
                if (coroutineContext[Job]?.isActive == false) return
                // The chapter is read before and after resolve, and a mismatch discards the
                // result: for example, if the expected chapter is "a" but the current one is now
                // "b", the loop resolves again for "b".
                val expectedChapterId = currentChapterId()
                val result = resolve(expectedChapterId)
                // The current chapter changed while resolving; resolve again.
                if (expectedChapterId != currentChapterId()) continue
                when (result) {
                    // Nothing to deliver, so the call returns without invoking any callback.
                    DeepLinkConsumeResult.NoChapter -> {
                        if (pending.source.isAttribution) {
                            inFlight.remove(pending)
                        }
                        return
                    }

                    is ChapterReady -> {
                        val deliveryCheck = DeepLinkDeliveryCheck(
                            onReady = onReady,
                            readyState = result,
                            job = job,
                            expectedChapterId = expectedChapterId,
                            currentChapterId = currentChapterId,
                            isStillValid = isStillValid,
                        )
                        // The deliver block frees the attribution slot before calling onDone.
                        val disposition = coordinator.consume(
                            target = target,
                            isDeliverable = deliveryCheck,
                            deliver = {
                                if (pending.source.isAttribution) {
                                    inFlight.remove(pending)
                                }
                                onDone()
                            },
                        )
                        // Returns unless the coordinator answered WAIT and the chapter changed
                        // since resolving; only in that case does the loop resolve again for the
                        // new chapter.
                        if (disposition != DeepLinkConsumption.WAIT || expectedChapterId == currentChapterId()) {
                            return
                        }
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so the coroutine ends as cancelled and onError is not called; finally still
            // clears the slot.
            throw e
        } catch (e: Exception) {
            if (pending.source.isAttribution) {
                inFlight.remove(pending)
            }
            onError(e)
        } finally {
            if (pending.source.isAttribution) {
                inFlight.remove(pending)
            }
        }
    }
}
