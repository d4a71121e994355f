/*
 * Captures type, isDouble and an optional taskId, then passes all three in that order to
 * claimReward on the TaskModel.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplClaimReward1(private val viewModel: TaskViewModelImpl, private val type: Int, private val isDouble: Int, private val taskId: Int?) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).claimReward(type, isDouble, taskId)
}
