/*
 * On a failed task completion, logs the error and reports false with the child to any callback.
 */
package com.jalmezo.plugin.task

import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.utils.log

internal fun taskCompleteFailure(
    callBack: ((Boolean, TaskChildBean) -> Unit)?,
    child: TaskChildBean,
    e: Throwable,
) {
    log(e.toString())
    callBack?.invoke(false, child)
}
