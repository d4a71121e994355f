/*
 * Serializes tasks onto a delegate: execute wraps each command in a TaskRunnable and queues it,
 * and b() hands the head of the queue to the delegate and records it in d. The queue and d are
 * both guarded by lock b, and a picks the plain Executor path or the TaskExecutor path.
 */
package androidx.room

import executor.TaskExecutor
import app.runner.TaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs queued tasks one at a time on the delegate executor.
internal class p0_2 : Executor {
    constructor(executor: Executor) {
        a = 0
        e = executor
        c = ArrayDeque()
        b = Any()
    }

    constructor(executor: TaskExecutor) {
        a = 1
        b = Any()
        c = ArrayDeque()
        e = executor
    }

    /**
     * Polling an empty queue sets d back to null, which lets the next execute start dispatch
     * again.
     */
    fun b() {
        when (a) {
            0 -> c()
            else -> synchronized(b) {
                val runnable = (c.poll() as Runnable?).also { d = it }
                if (runnable != null) (e as TaskExecutor).execute(runnable)
            }
        }
    }

    @JvmField
    val b: Any

    @JvmField
    val a: Int

    @JvmField
    val c: ArrayDeque<Runnable>

    @JvmField
    val e: Executor

    private fun a(command: Runnable) = synchronized(b) {
        c.offer(TaskRunnable(4, command, this))
        if (d == null) b()
    }


    private fun c() = synchronized(b) {
        val poll = c.poll()
        d = poll
        poll?.let { e.execute(it) }
    }


    /**
     * Null means nothing is currently handed to the delegate, so the next execute dispatches at
     * once; while non-null, new tasks only wait in the queue.
     */
    @JvmField
    var d: Runnable? = null

    override fun execute(runnable: Runnable) = when (a) {
        0 -> a(runnable)
        else -> synchronized(b) {
            c.add(TaskRunnable(23, this, runnable))
            if (d == null) b()
        }
    }
}
