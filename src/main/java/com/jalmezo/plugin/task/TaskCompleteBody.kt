/*
 * Completes one task child through TaskModel, routing errors to taskCompleteFailure and each
 * emission to taskCompleteSuccess.
 */
package com.jalmezo.plugin.task

import androidx.fragment.app.FragmentActivity
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

internal suspend fun taskCompleteBody(
    id: Int,
    callBack: ((Boolean, TaskChildBean) -> Unit)?,
    child: TaskChildBean,
    activity: FragmentActivity,
) {
    val cache = TaskStore.cache
    // If complete returns null, both handlers are skipped and the callback is never called.
    TaskModel().complete(child)
        ?.catch { taskCompleteFailure(callBack, child, it) }
        ?.collectLatest { taskCompleteSuccess(id, callBack, child, activity) }
}
