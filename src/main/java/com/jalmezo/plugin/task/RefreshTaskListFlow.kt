/*
 * Fetches the task list from the current task model and passes its data to TaskManager only when
 * the response code is 200; errors are only logged.
 */
package com.jalmezo.plugin.task

import com.melvitix.tools.utils.log
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

// 拉取任务列表
internal suspend fun refreshTaskListFlow(){
    val currentTaskModel = TaskManager.currentTaskModel ?: return
    currentTaskModel.getTaskList()
        .catch { e -> //捕捉异常
            log(e.toString())
        }
        .collectLatest { bean ->
            if (bean.code == 200) {
                // A 200 response with null data leaves the list unchanged.
                bean.data?.let { data ->
                    TaskManager.updateTaskList(data)
                }
            }
        }
}
