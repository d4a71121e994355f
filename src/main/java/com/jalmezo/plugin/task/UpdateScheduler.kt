package com.jalmezo.plugin.task

import android.os.Handler
import android.os.Looper
import app.dispatch.DelayedTask

class UpdateScheduler(val name: String, val onUpdate: TaskDispatchFunction2) {
    var pendingCount:Int = 0
    /**
     * Uses the creating thread's looper, or the main looper if that thread has none.
     */
    var handler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    val updateTask = DelayedTask(this,7)
}
