/*
 * Tells the server a task is done through the current task model's flow. On failure it logs the
 * error and calls the callback with false. On each result it calls the callback with true, may
 * show a check-in toast, posts an event, removes a stored entry and refreshes the task list.
 */
package com.jalmezo.plugin.task

import androidx.fragment.app.FragmentActivity
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.log
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import session.UserSession

// 任务完成通知服务端
internal suspend fun completeTaskFlow(
    taskId: Int,
    callBack: ((success: Boolean, json: TaskChildBean) -> Unit)?,
    json: TaskChildBean,
    mActivity: FragmentActivity
) {
    // Without a current task model nothing runs and the callback is never called.
    val currentTaskModel = TaskManager.currentTaskModel ?: return
    currentTaskModel.taskComplete(taskId)?.catch { e ->   //捕捉异常
        log(e.toString())
        callBack?.invoke(false, json)
    }
        ?.collectLatest {
            callBack?.invoke(true, json)
            when(taskId){
                // Only task ids 6 to 9 show the toast titled from json.title; other ids skip it.
                6,7,8,9->{
                    TaskDialogs.showWelfareTipToast(mActivity.getString(R.string.check_in), json.title)
                }
            }
            EventUtils.post(BaseEvent(999, json))
            // The key is built from the item id, user id and date.
            SharedPreferencesUtils.remove(
                "taskSPName",
                "${json.id}_${UserSession.userId}_${json.date}"
            )
            TaskManager.refreshTaskList()
        }
}
