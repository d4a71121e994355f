/*
 * Sends an account cancellation request with an optional reason and shows the answer on
 * SafeCancelActivity. A successful response is posted to the private cancel live data. Its
 * observer, registered in init, passes the response to the activity's handleCancelResult, so the
 * view must be a SafeCancelActivity.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import com.quaverix.mvvm.view.activity.SafeCancelActivity
import app.user.contract.SafeCancelView
import app.user.contract.SafeCancelViewModel
import app.user.contract.UserRepository

class UserSafeCancelViewModelImpl: BaseViewModel<SafeCancelView, UserRepository>(), SafeCancelViewModel{
    override fun init(): UserModel {
        val userModel = UserModel()
        observe(cancel) { dispatchCancelToView(it) }
        return userModel
    }

    /**
     * The reason is passed to the model unchanged, null included.
     */
    override fun cancel(reason: String?) {
        launcher { model.cancel(reason) }
            .success { postCancelResult(it) }
            .fail { handleCancelError(it) }
            .launch()
    }

    private val cancel: BaseLiveData<Bean<Any>> = BaseLiveData()

    /**
     * Only successful responses reach the live data, so failures never call handleCancelResult.
     */
    fun postCancelResult(bean: Bean<Any>) {
        cancel.post(bean)
    }

    // The activity takes no action on a failed request.
    fun handleCancelError(e: Throwable) {
        view as SafeCancelActivity
    }

    fun dispatchCancelToView(bean: Bean<Any>) {
        (view as SafeCancelActivity).handleCancelResult(bean)
    }
}
