/*
 * Drives sign-in for WelfareActivity. init builds the TaskModel2 and registers a SignInObserver on
 * each live data. loadSignInList launches a request and sends its success to SignInCallback code 0
 * and its failure to code 1. getSignInList and signIn return the model's flows.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.activity.WelfareActivity
import com.jalmezo.plugin.task.model.TaskModel2
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean

class SignInViewModelImpl : BaseViewModel<WelfareActivity, TaskModel2>() {
    val signInList: BaseLiveData<Bean<*>> = BaseLiveData()
    val signIn: BaseLiveData<Bean<*>> = BaseLiveData()

    /**
     * SignInObserver type 0 renders the sign-in list and type 1 the result of a sign-in.
     */
    override fun init(): TaskModel2 {
        val taskModel = TaskModel2()
        // Both observers are registered before the model is returned, so they are in place once
        // init finishes.
        observe(signInList, SignInObserver(this, 0))
        observe(signIn, SignInObserver(this, 1))
        return taskModel
    }

    fun loadSignInList() {
        launcher(SignInViewModelImplGetSignInList1(this))
            .success(SignInCallback(this, 0))
            .fail(SignInCallback(this, 1))
            .launch()
    }

    suspend fun getSignInList() = model.getSignInList()

    suspend fun signIn() = model.signIn()


}
