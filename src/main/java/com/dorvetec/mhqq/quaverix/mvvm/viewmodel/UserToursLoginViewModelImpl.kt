/*
 * Runs the guest login through launcher. The result of model.toursLogin() goes to
 * onToursLoginSuccess, and a thrown error goes to onToursLoginFailure. Unlike the third-party
 * login view model, non-200 codes and failures are reported to the view through onInfo instead of
 * being toasted. UserSession.loginResult events are forwarded to view.onDebug.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.UserUtils
import app.user.contract.OrderCallback
import app.user.contract.ToursLoginPresenter
import app.user.contract.UserRepository
import session.UserSession

/**
 *desc   : 游客用户登录
 */
class UserToursLoginViewModelImpl:
    BaseViewModel<OrderCallback,UserRepository>(),
    ToursLoginPresenter
{
    override fun init(): UserModel {
        val userModel = UserModel()
        observe(UserSession.loginResult) { onBeanObserved(it) }
        return userModel
    }

    override fun toursLogin() {
        launcher {
            model.toursLogin()
        }
        .success(this::onToursLoginSuccess)
        .fail(this::onToursLoginFailure)
        .launch()
    }


    fun onToursLoginSuccess(it: Bean<UserInfo>) {
        // Code 200 with null data is dropped silently. Any other code is wrapped in a Throwable
        // carrying it.msg, so the view gets the same type as on failure.
        when(it.code){
            200->{
                if(it.data!=null){
                   UserUtils.saveUserInfo(it, "TOURS")
                }
            }
            else->{
                view.onInfo(Throwable(it.msg))
            }
        }
    }
    fun onToursLoginFailure(it: Throwable){
        view.onInfo(it)
    }
    fun onBeanObserved(it:Bean<*>){
        view.onDebug(it)
    }
}
