package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import com.melvitix.tools.base.BaseViewModel

class SignInViewModelImpl : BaseViewModel<TaskModel2>() {


    /**
     * Sign-in calls forward to TaskModel2 and return its result unchanged.
     */
    suspend fun getSignInList() = model.getSignInList()

    suspend fun signIn() = model.signIn()


}
