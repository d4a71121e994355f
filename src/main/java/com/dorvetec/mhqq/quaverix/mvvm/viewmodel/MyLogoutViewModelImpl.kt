/*
 * Sends a logout request through the model and, when the response code is 200, clears the locally
 * held user session and closes the settings screen. The success callback does not touch the screen
 * directly. It posts the response into a private live-data field, and the observer that init()
 * registers on that field does the clearing. Failures skip that field and go straight to the
 * view's onFail.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.dorvetec.mhqq.quaverix.mvvm.model.MyModel
import com.quaverix.mvvm.view.activity.SettingActivity
import app.user.contract.LogoutModel
import app.user.contract.LogoutView
import app.user.contract.LogoutViewModel
import session.UserSession

class MyLogoutViewModelImpl : BaseViewModel<LogoutView, LogoutModel>(), LogoutViewModel {

    /**
     * Carries the logout response from the request callback to handleLogoutResult; only
     * postLogoutResult writes to it.
     */
    private val logout = BaseLiveData<Bean<Any>>()

    override fun logout() {
        // Both callbacks receive this view model as impl, so the helpers below reach the private
        // field and the attached view through it.
        launcher { model.logout() }.success { postLogoutResult(this, it) }.fail { onLogoutFailure(this, it) }.launch()
    }

    override fun init(): MyModel {
        val model = MyModel()
        observe(logout) { handleLogoutResult(this, it) }
        return model
    }

    /**
     * 退出处理
     */
    fun handleLogoutResult(impl: MyLogoutViewModelImpl, it: Bean<Any>) {
        // Assumes the attached view is a SettingActivity; with any other view the Kotlin cast
        // throws ClassCastException.
        val activity: SettingActivity = impl.view as SettingActivity
        it.let {
            //删除用户信息
            if (it.code == 200) {
                SharedPreferencesUtils.remove("userInfo")
                UserSession.user = null
                UserSession.userLiveData.set(Bean())
                //用户相关信息
                UserSession.token = ""
                UserSession.userId = ""
                UserSession.casualToken = ""
                UserSession.couponDetail = null
                UserSession.coupons.clear()
                UserSession.casualToken = ""
                // Posted only after every session field is reset, so a receiver that reads
                // UserSession sees the logged-out values.
                EventUtils.post(BaseEvent(107, null))
                activity.finish()
            }
        }
    }

    fun postLogoutResult(impl: MyLogoutViewModelImpl, it: Bean<Any>) {
        impl.logout.post(it)
    }

    fun onLogoutFailure(impl: MyLogoutViewModelImpl, it: Throwable) {
        // Same cast as in handleLogoutResult, so a non-SettingActivity view throws here as well.
        val activity: SettingActivity = impl.view as SettingActivity
        activity.onFail(it)
    }
}
