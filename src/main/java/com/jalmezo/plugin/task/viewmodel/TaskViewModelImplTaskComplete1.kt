/*
 * Keeps one taskId and passes it to taskComplete on the TaskModel2, returning the resulting flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplTaskComplete1(private val viewModel: TaskViewModelImpl, private val taskId: Int) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).taskComplete(taskId)
}
