/*
 * Holds an email and, when invoked, passes it to bindEmail on the TaskModel, returning that flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplBindEmail1(private val viewModel: TaskViewModelImpl, private val email: String) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).bindEmail(email)
}
