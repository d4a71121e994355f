/*
 * Pairs a named update callback with a pending counter, a Handler on the current or main Looper,
 * and a DelayedTask.
 */
package com.jalmezo.plugin.task

import android.os.Handler
import android.os.Looper
import app.dispatch.DelayedTask

class UpdateScheduler(@JvmField val name: String, @JvmField val onUpdate: TaskDispatchFunction2) {
    @JvmField
    var pendingCount:Int = 0
    @JvmField
    var handler: Handler? = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    val updateTask = DelayedTask(this,7)
}
