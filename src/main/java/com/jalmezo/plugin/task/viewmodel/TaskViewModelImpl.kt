package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import com.melvitix.tools.base.BaseViewModel

class TaskViewModelImpl : BaseViewModel<TaskModel2>() {

    suspend fun queryCoin() = model.queryCoin()

    suspend fun bindEmail(email: String) = model.bindEmail(email)

    /**
     * This takes taskId before isDouble, unlike the model, so the arguments are reordered here.
     * Callers must follow this order.
     */
    suspend fun claimReward(type: Int, taskId: Int?, isDouble: Int) = model.claimReward(
        type, isDouble, taskId
    )

    suspend fun getTaskList() = model.getTaskList()

    suspend fun taskComplete(taskId: Int) = model.taskComplete(taskId)

}
