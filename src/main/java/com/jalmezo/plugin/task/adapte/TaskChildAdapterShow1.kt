/*
 * Polls a stored task time once a second and shows it on a task row as reward text and a progress
 * bar. It stops once the time passes taskTimes or the activity leaves RESUMED. readed is shared by
 * reference, so the caller sees the latest count.
 */
package com.jalmezo.plugin.task.adapte

import androidx.lifecycle.Lifecycle
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.TimeUtils
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import v8.TaskChildBinding

/**
 * 任务时长进度展示，每秒刷新一次
 */
suspend fun taskChildAdapterShow1(
    readed: Ref.IntRef,
    data: TaskChildBean,
    adapter: TaskChildAdapter,
    key: String,
    binding: TaskChildBinding
) {
    while (readed.element <= data.taskTimes &&
        adapter.activity.lifecycle.currentState == Lifecycle.State.RESUMED
    ) {
        // The loop check uses the previous read, so a value past taskTimes is still shown once.
        // For example, 30 out of taskTimes 60 shows progress 50.
        readed.element = SharedPreferencesUtils.getInt("taskSPName", key, 0)
        binding.tvReward.text =
            "+" + data.coin + " | " + TimeUtils.durationToString(readed.element * 1000)
        binding.progressView.progress = readed.element / data.taskTimes.toFloat() * 100
        delay(1000L)
    }
}
