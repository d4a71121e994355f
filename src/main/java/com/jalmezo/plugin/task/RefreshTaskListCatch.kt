/*
 * Logs a failed task-list refresh as text and swallows the error.
 */
package com.jalmezo.plugin.task

import com.melvitix.tools.utils.log

internal fun refreshTaskListCatch(e: Throwable) {
    log(e.toString())
}
