/*
 * Holds the task list in memory and runs a countdown for each timed task. updateTaskList merges
 * new tasks into tasksById and posts newbie task 21 to taskLiveData. It clears stored countdown
 * data when the task date changes, then rebuilds countdownQueue's timers for pending taskType 1
 * tasks. refreshTaskList and completeTask launch in currentActivity's lifecycleScope, so both do
 * nothing while currentActivity is null.
 */
package com.jalmezo.plugin.task

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.jalmezo.plugin.task.bean.TaskChildBean
import com.jalmezo.plugin.task.bean.TaskListBean
import com.jalmezo.plugin.task.model.TaskModel2
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.SharedPreferencesUtils
import countdown.CountdownRegistry
import kotlinx.coroutines.launch
import session.UserSession

object TaskManager {
    /**
     * Entries are added or overwritten by id. Tasks missing from a newer list stay in the map.
     */
    val tasksById = mutableMapOf<Int, TaskChildBean>()
    /**
     * Only the newbie task with id 21 is posted here, using postValue.
     */
    val taskLiveData = MutableLiveData<TaskChildBean?>()
    var currentActivity: BaseActivity<*>? = null
    var currentTaskModel: TaskModel2? = null

    /**
     * Its timers map is keyed by "taskId_userId_date" strings built in updateTaskList.
     */
    val countdownQueue = CountdownRegistry()

    fun refreshTaskList() {
        currentActivity?.let { activity ->
            activity.lifecycleScope.launch {
                refreshTaskListFlow()
            }
        }
    }

    fun completeTask(id: Int, callback: ((Boolean, TaskChildBean?) -> Unit)? = null) {
        val task = tasksById[id]
        if (task == null) {
            callback?.invoke(false, null)
            return
        }

        // A finished or capped task, for example completedCount 3 with maxCount 3, returns without
        // calling the callback. An unknown id does call it, with false.
        if (task.status != 0 || task.completedCount >= task.maxCount) {
            return
        }

        // With no current activity, nothing launches and the callback is never called.
        currentActivity?.let { activity ->
            activity.lifecycleScope.launch {
                // With no model, the callback is not called.
                completeTaskFlow(id, callback, task, activity)
            }
        }
    }

    fun updateTaskList(data: TaskListBean) {
        val tasksToSchedule = mutableListOf<TaskChildBean>()
        val allTasksMap = tasksById
        data.normalList?.list?.forEach { task ->
            allTasksMap[task.id] = task
            if (task.taskType == 1) tasksToSchedule.add(task)
        }
        data.newbieList?.list?.forEach { task ->
            allTasksMap[task.id] = task
            if (task.taskType == 1) tasksToSchedule.add(task)
            if (task.id == 21) taskLiveData.postValue(task)
        }

        if (tasksToSchedule.isNotEmpty()) {
            // The first scheduled task's date stands for the whole list. If it differs from the
            // saved taskDate, the whole "taskSPName" store is cleared, dropping saved countdowns,
            // before the new date is written.
            val firstTask = tasksToSchedule[0]
            val savedDate = SharedPreferencesUtils.getString("taskSPName", "taskDate")
            if (savedDate != firstTask.date) {
                SharedPreferencesUtils.clear("taskSPName")
            }
            SharedPreferencesUtils.put("taskSPName", "taskDate", firstTask.date)
        }

        // Stop and drop every running countdown before scheduling the new list
        @Suppress("UNCHECKED_CAST")
        val timers = countdownQueue.timers
        for (timer in timers.values) {
            // Pending ticks are removed before the handler reference is dropped, so old timers
            // stop posting updates.
            timer.handler?.removeCallbacks(timer.updateTask)
            timer.pendingCount = 0
            timer.handler = null
        }
        timers.clear()
        countdownQueue.listener = TaskDispatchFunction2(tasksToSchedule, 1)
        for (task in tasksToSchedule) {
            if (task.status == 0) {
                // For example, id 7, user id "abc" and date "D" give "7_abc_D".
                val taskKey = "${task.id}_${UserSession.userId}_${task.date}"
                // The saved remaining count for this key, or 0 if none is stored.
                val countdown = SharedPreferencesUtils.getInt("taskSPName", taskKey, 0)
                // A task appearing in both lists yields the same key, so it reuses the one timer
                // rather than creating a second.
                if (!timers.containsKey(taskKey)) {
                    timers[taskKey] = UpdateScheduler(taskKey, TaskDispatchFunction2(countdownQueue, 0))
                }
                timers[taskKey]?.let { timer ->
                    timer.pendingCount = countdown
                    // The first tick fires after one second. If the timer's handler is null,
                    // nothing is posted.
                    timer.handler?.postDelayed(timer.updateTask, 1000L)
                }
            }
        }
    }
}
