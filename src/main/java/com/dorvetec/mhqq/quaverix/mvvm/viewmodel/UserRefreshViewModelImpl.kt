/*
 * Refreshes the token and the user through UserModel and passes the results to the view. Token
 * results go through the private refreshToken live data. User results are stored in UserSession
 * and reach the view through the session's shared userLiveData, which init observes. The after-pay
 * refresh skips the session and calls the view directly.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import app.user.contract.AutoBuyListener
import app.user.contract.UserRepository
import app.user.contract.UserViewModel
import session.UserSession

class UserRefreshViewModelImpl : BaseViewModel<AutoBuyListener, UserRepository>(), UserViewModel {
    private val refreshToken = BaseLiveData<Bean<String>>()

    override fun init(): UserModel {
        val userModel = UserModel()
        // Delivery on the token path happens only here; postRefreshToken feeds this observer.
        observe(refreshToken) { dispatchTokenToView(it) }
        // This observer listens to shared session state, so any post to UserSession.userLiveData
        // reaches view.refreshUser, including posts not made by this class.
        observe(UserSession.userLiveData) { dispatchUserToView(it) }
        return userModel
    }

    override fun refreshToken(token: String) {
        launcher { model.refreshToken(token) }
            .success { postRefreshToken(it) }
            .fail { handleTokenError(it) }
            .launch()
    }

    override fun refreshUser() {
        launcher { model.refreshUser() }
            .success { handleUserResult(it) }
            .fail { handleUserError(it) }
            .launch()
    }

    /**
     * This makes the same model call as refreshUser, but it does not update UserSession or persist
     * the user. Errors go to onRefreshUserAfterPayFailed instead of onFail.
     */
    override fun refreshUserAfterPay() {
        launcher { model.refreshUser() }
            .success { dispatchUserAfterPayToView(it) }
            .fail { handleUserAfterPayError(it) }
            .launch()
    }

    fun dispatchTokenToView(bean: Bean<String>) {
        view.refreshToken(bean)
    }

    fun postRefreshToken(bean: Bean<String>) {
        refreshToken.post(bean)
    }

    fun handleTokenError(e: Throwable) {
        view.onFail(e)
    }

    fun dispatchUserToView(bean: Bean<UserInfo>){
        view.refreshUser(bean)
    }

    // Stores the refreshed user in the session, publishes it and persists it.
    fun handleUserResult(bean: Bean<UserInfo>) {
        // Any code other than 200 becomes an onFail with the server msg. With a 200 and null data,
        // the session fields stay unchanged but the bean is still posted and saved.
        if (bean.code == 200) {
            bean.data?.run {
                UserSession.userId = id.toString()
                UserSession.token = access_token.toString()
                UserSession.user = this
                UserSession.casualToken = access_token
            }
            // This post is what reaches view.refreshUser, through the observer registered in init.
            UserSession.userLiveData.post(bean)
            SharedPreferencesUtils.put("userInfo", bean.data)
        } else {
            view.onFail(Throwable(bean.msg))
        }
    }

    fun handleUserError(e: Throwable) {
        view.onFail(e)
    }

    fun dispatchUserAfterPayToView(bean: Bean<UserInfo>) {
        view.refreshUserAfterPay(bean)
    }

    fun handleUserAfterPayError(e: Throwable) {
        view.onRefreshUserAfterPayFailed(e)
    }
}
