/*
 * Collects the task-list refresh flow, sending emissions to handleTaskList and errors to
 * refreshTaskListCatch so they do not propagate.
 */
package com.jalmezo.plugin.task

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun refreshTaskListBody() {
    val cache = TaskStore.cache
    //获取任务数据
    TaskModel().refresh()
        .catch { refreshTaskListCatch(it) }
        .collectLatest { handleTaskList(it) }
}
