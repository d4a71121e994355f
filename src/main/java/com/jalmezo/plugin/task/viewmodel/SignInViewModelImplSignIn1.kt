/*
 * Invoking casts the view model's model to TaskModel2 and returns the flow from its signIn call.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class SignInViewModelImplSignIn1(private val viewModel: SignInViewModelImpl) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).signIn()
}
