/*
 * Invoking returns the queryCoin flow, and the view model's model must be a TaskModel2 for the cast
 * to succeed.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplQueryCoin1(private val viewModel: TaskViewModelImpl) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).queryCoin()
}
