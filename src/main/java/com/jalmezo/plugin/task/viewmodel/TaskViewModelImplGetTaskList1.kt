/*
 * Invoking returns the getTaskList flow from the view model's model, once it is cast to TaskModel.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplGetTaskList1(private val viewModel: TaskViewModelImpl) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).getTaskList()
}
