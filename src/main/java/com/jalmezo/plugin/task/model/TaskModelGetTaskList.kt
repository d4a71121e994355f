/*
 * Returns api.getTaskList's Bean directly; no request body is built.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.TaskListBean
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.getTaskList(): Bean<TaskListBean> {
   return api.getTaskList()
}
