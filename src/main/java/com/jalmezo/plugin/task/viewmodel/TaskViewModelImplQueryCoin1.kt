/*
 * Invoking returns the queryCoin flow, and the view model's model must be a TaskModel for the cast
 * to succeed.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplQueryCoin1(private val viewModel: TaskViewModelImpl) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).queryCoin()
}
