/*
 * Wraps taskId in a one-key map, converts it inline and returns api.completeTask's Bean.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.TaskCompleteBean
import com.melvitix.tools.base.BaseExtension.toRequestBody
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.taskComplete(taskId:Int):Bean<TaskCompleteBean>{
    val map = mapOf("taskId" to taskId)
    return api.completeTask(map.toRequestBody())
}
