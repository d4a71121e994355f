/*
 * Merges repeated advance requests into at most one posted task. The task calls `advance` only if
 * the scheduler is not closed, the lifecycle is at least RESUMED and `canAdvance` is true.
 * Resuming requests an advance, and destroying closes the scheduler.
 */
package com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

class ReaderPurchaseScheduler(
    private val lifecycle: Lifecycle,
    private val post: (Runnable) -> Unit,
    private val remove: (Runnable) -> Unit,
    private val canAdvance: () -> Boolean,
    private val advance: () -> Unit,
) : DefaultLifecycleObserver {
    private val advanceTask = Runnable {
        // Cleared before `advance` runs, so `advance` can queue the next step.
        queued = false
        if (!closed && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && canAdvance()) {
            advance()
        }
    }
    private var closed = false
    private var queued = false

    fun requestAdvance() {
        // A request made while a task is pending is dropped; the pending task covers it.
        if (closed || queued) return
        queued = true
        post(advanceTask)
    }

    override fun onResume(owner: LifecycleOwner) {
        requestAdvance()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        close()
    }

    /**
     * Safe to call more than once. It removes any pending task and stops observing the lifecycle.
     */
    fun close() {
        if (closed) return
        closed = true
        remove(advanceTask)
        queued = false
        lifecycle.removeObserver(this)
    }

    companion object {
        /**
         * Runs the task at once, with the same closed, lifecycle and canAdvance checks as a posted
         * run.
         */
        @JvmStatic
        fun runAdvanceTask(scheduler: ReaderPurchaseScheduler) = scheduler.advanceTask.run()
    }
}
