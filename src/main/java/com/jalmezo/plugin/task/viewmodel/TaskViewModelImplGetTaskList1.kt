/*
 * Invoking returns the getTaskList flow from the view model's model, once it is cast to TaskModel2.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplGetTaskList1(private val viewModel: TaskViewModelImpl) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).getTaskList()
}
