/*
 * Changes the user's privacy mode by sending a status and password through the user model. The
 * whole response Bean is passed to the UserPrivacyModeView whatever its code, and failures go to
 * the view's onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import app.user.contract.UserRepository
import com.dorvetec.mhqq.quaverix.mvvm.contract.UserContract

class UserPrivacyModeViewModelImpl : BaseViewModel<Any, UserRepository>() {
    private var privacyMode: BaseLiveData<Bean<Int>> = BaseLiveData<Bean<Int>>()

    public override fun init(): UserModel {
        val model: UserModel = UserModel()
        // No code check happens here, so the view must handle responses other than 200 itself.
        observe(this.privacyMode) {
            (view as UserContract.UserPrivacyModeView).setPrivacyMode(it)
        }
        return model
    }

    fun setPrivacyMode(status: Int, password: String) {
        this.launcher { model.setPrivacyMode(status, password) }
            .success { this.privacyMode.post(it) }
            .fail {
                (view as UserContract.UserPrivacyModeView).onFail(it)
            }
            .launch()
    }
}
