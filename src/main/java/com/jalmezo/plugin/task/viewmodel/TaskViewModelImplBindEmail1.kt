/*
 * Holds an email and, when invoked, passes it to bindEmail on the TaskModel2, returning that flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TaskViewModelImplBindEmail1(private val viewModel: TaskViewModelImpl, private val email: String) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).bindEmail(email)
}
