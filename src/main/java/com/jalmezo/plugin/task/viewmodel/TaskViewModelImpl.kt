/*
 * Backs a BaseDataView with the task list, coin balance, task completion, email binding and reward
 * claim requests on TaskModel2. init registers a TaskObserver with codes 0 to 4, one per live
 * data. Each action builds a launcher around a request object that holds this view model and the
 * action's arguments. It then attaches TaskCallback codes for success and failure and launches the
 * request. Across the five actions, TaskCallback codes 0 to 9 are each used once, separately from
 * the observer codes.
 */
package com.jalmezo.plugin.task.viewmodel

import callback.BaseDataView
import com.jalmezo.plugin.task.model.TaskModel2
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean

class TaskViewModelImpl : BaseViewModel<BaseDataView, TaskModel2>() {
    val taskListLiveData: BaseLiveData<Bean<*>> = BaseLiveData()
    val coinLiveData: BaseLiveData<Bean<*>> = BaseLiveData()
    val taskCompleteLiveData: BaseLiveData<Bean<*>> = BaseLiveData()
    val bindEmailLiveData: BaseLiveData<Bean<*>> = BaseLiveData()
    val claimRewardLiveData: BaseLiveData<Bean<*>> = BaseLiveData()

    override fun init(): TaskModel2 {
        val taskModel = TaskModel2()
        observe(taskListLiveData, TaskObserver(this, 0))
        observe(coinLiveData, TaskObserver(this, 1))
        observe(taskCompleteLiveData, TaskObserver(this, 2))
        observe(bindEmailLiveData, TaskObserver(this, 3))
        observe(claimRewardLiveData, TaskObserver(this, 4))
        return taskModel
    }

    fun loadTaskList() {
        launcher(TaskViewModelImplGetTaskList1(this))
            .success(TaskCallback(this, 5))
            .fail(TaskCallback(this, 6))
            .launch()
    }

    fun queryCoin() {
        launcher(TaskViewModelImplQueryCoin1(this))
            .success(TaskCallback(this, 7))
            .fail(TaskCallback(this, 8))
            .launch()
    }

    fun completeTask(id: Int) {
        // Success maps to code 9 and failure wraps around to code 0, so callback codes do not
        // follow the order of the actions.
        launcher(TaskViewModelImplTaskComplete1(this, id))
            .success(TaskCallback(this, 9))
            .fail(TaskCallback(this, 0))
            .launch()
    }

    fun bindEmail(email: String) {
        launcher(TaskViewModelImplBindEmail1(this, email))
            .success(TaskCallback(this, 3))
            .fail(TaskCallback(this, 4))
            .launch()
    }

    /**
     * This takes taskId before isDouble, unlike the model, so the arguments are reordered here.
     * Callers must follow this order. taskId may be null and is passed on unchanged.
     */
    fun claimReward(type: Int, taskId: Int?, isDouble: Int) {
        // The request object receives isDouble before taskId, which matches the model's parameter
        // order.
        launcher(TaskViewModelImplClaimReward1(this, type, isDouble, taskId))
            .success(TaskCallback(this, 1))
            .fail(TaskCallback(this, 2))
            .launch()
    }

    suspend fun getTaskList() = model.getTaskList()

    suspend fun taskComplete(taskId: Int) = model.taskComplete(taskId)

}
