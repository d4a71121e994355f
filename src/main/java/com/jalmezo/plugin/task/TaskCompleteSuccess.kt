/*
 * Handles a successful completion: reports true to the callback, toasts a check-in message for ids
 * 6 to 9, posts event 999 with the child, then drops its saved progress.
 */
package com.jalmezo.plugin.task

import androidx.fragment.app.FragmentActivity
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils

internal fun taskCompleteSuccess(
    id: Int,
    callBack: ((Boolean, TaskChildBean) -> Unit)?,
    child: TaskChildBean,
    activity: FragmentActivity,
) {
    callBack?.invoke(true, child)
    when (id) {
        6,
        7,
        8,
        9,
        -> {
            val title: String =
                activity.getString(R.string.check_in)
            showToast(title, child.title)
        }

        else -> {}
    }
    EventUtils.post(
        BaseEvent(
            999,
            child,
        ),
    )
    //本地移除进度缓存（如果存在）
    SharedPreferencesUtils.remove("taskSPName", "${child.id}_${TaskStore.userKey}_${child.date}")
}
