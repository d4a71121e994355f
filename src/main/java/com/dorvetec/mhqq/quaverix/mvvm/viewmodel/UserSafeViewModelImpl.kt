/*
 * Loads the account's linked Facebook and Google info and shows it on SafeActivity's binding.
 * getSafeInfo runs the model request, and success posts to the private property of the same name.
 * The observer registered in init binds that value, so the screen changes only through this
 * observer.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import androidx.core.view.isVisible
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SafeInfo
import com.quaverix.mvvm.view.activity.SafeActivity
import app.user.contract.UserRepository
import app.user.contract.UserSafeView
import app.user.contract.UserSafeViewModel
import databinding.SafeActivityBinding

class UserSafeViewModelImpl: BaseViewModel<UserSafeView, UserRepository>(), UserSafeViewModel{
    private val getSafeInfo: BaseLiveData<Bean<SafeInfo>> = BaseLiveData()

    override fun init(): UserModel {
        val userModel = UserModel()
        observe(getSafeInfo) { bindSafeInfoToView(it) }
        return userModel
    }
    override fun getSafeInfo() {
        launcher { model.getSafeInfo()}
            .success { postSafeInfo(it) }
            .fail { handleSafeInfoError(it) }
            .launch()
    }

    fun postSafeInfo(bean: Bean<SafeInfo>) {
        getSafeInfo.post(bean)
    }

    // The activity takes no action on a failed request.
    fun handleSafeInfoError(e: Throwable) {
        view as SafeActivity
    }

    fun bindSafeInfoToView(bean: Bean<SafeInfo>) {

        ((view as SafeActivity).binding as SafeActivityBinding).run {
            // A non-200 answer returns early and leaves every view as it was, including groupInfo
            // and tvCancel. A 200 with null data does the same.
            if (bean.code != 200) return
            bean.data?.run{
                facebookText.text = facebook ?: ""
                googleText.text = google?: ""
                // A group shows only for a non-null, non-empty value. For example, with facebook
                // null and google set, facebookGroup is hidden while googleGroup and the divider
                // show.
                facebookGroup.isVisible = !facebook.isNullOrEmpty()
                googleGroup.isVisible = !google.isNullOrEmpty()
                // The divider shows when either value is present.
                divider.isVisible = !facebook.isNullOrEmpty() || !google.isNullOrEmpty()
                // The info and the cancellation entry, hidden until the first answer, show now.
                groupInfo.isVisible = true
                tvCancel.isVisible = true
            }
        }
    }
}
