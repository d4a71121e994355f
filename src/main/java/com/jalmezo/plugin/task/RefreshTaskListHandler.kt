/*
 * Stores refreshed task data only on code 200 with non-null data; anything else is ignored.
 */
package com.jalmezo.plugin.task

import com.jalmezo.plugin.task.bean.TaskListBean
import com.melvitix.tools.bean.Bean

internal fun handleTaskList(bean: Bean<TaskListBean>) {
    if (bean.code == 200) {
        bean.data?.let {
            TaskStore.store(it)
        }
    }
}
