/*
 * Invoking casts the view model's model to TaskModel and returns the flow from its signIn call.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class SignInViewModelImplSignIn1(private val viewModel: SignInViewModelImpl) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).signIn()
}
