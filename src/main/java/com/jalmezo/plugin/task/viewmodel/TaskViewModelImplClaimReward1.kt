/*
 * Captures type, isDouble and an optional taskId, then passes all three in that order to
 * claimReward on the TaskModel2.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplClaimReward1(private val viewModel: TaskViewModelImpl, private val type: Int, private val isDouble: Int, private val taskId: Int?) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).claimReward(type, isDouble, taskId)
}
