/*
 * Invoking returns the getSignInList flow from the view model's model, which must be a TaskModel
 * or the cast throws.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class SignInViewModelImplGetSignInList1(private val viewModel: SignInViewModelImpl) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).getSignInList()
}
