/*
 * Keeps one taskId and passes it to taskComplete on the TaskModel, returning the resulting flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplTaskComplete1(private val viewModel: TaskViewModelImpl, private val taskId: Int) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).taskComplete(taskId)
}
