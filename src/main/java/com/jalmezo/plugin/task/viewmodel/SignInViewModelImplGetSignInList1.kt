/*
 * Invoking returns the getSignInList flow from the view model's model, which must be a TaskModel2
 * or the cast throws.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class SignInViewModelImplGetSignInList1(private val viewModel: SignInViewModelImpl) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).getSignInList()
}
