/*
 * Handles Facebook and Google token logins. Each login method runs model.loginByFacebook or
 * model.loginByGoogle through launcher. A returned Bean<UserInfo> goes to the matching success
 * handler, and a thrown error goes to the matching failure handler. Success handlers store the
 * user info through UserUtils with a provider tag, but only when code is 200 and data is present.
 * Any other code, and any failure, is shown as a toast. init also subscribes to
 * UserSession.loginResult, and that subscription only logs.
 */
package com.dorvetec.mhqq.quaverix.mvvm.viewmodel

import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.log
import com.melvitix.tools.utils.showDefaultToast
import com.dorvetec.mhqq.quaverix.mvvm.model.UserModel
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.utils.UserUtils
import app.user.contract.LoginCallback
import app.user.contract.LoginService
import app.user.contract.UserRepository
import session.UserSession

class UserThirdPartyLoginViewModelImpl:
    BaseViewModel<LoginCallback, UserRepository>(),
    LoginService
{

    override fun init(): UserModel {
        val userModel = UserModel()
        // The observer only logs a fixed message and ignores the Bean, so nothing is saved or
        // shown from this path.
        observe(UserSession.loginResult) { onThirdPartyLoginSuccess(it) }
        return userModel
    }

    override fun loginByFacebook(token: String) {
        // The success and fail handlers are chained before launch(), so both outcomes are routed
        // when the call starts.
        launcher {
            model.loginByFacebook(token)
        }
        .success(this::onLoginByFacebookSuccess)
        .fail(this::onLoginByFacebookFailure)
        .launch()
    }

    override fun loginByGoogle(token: String) {
        launcher {
            model.loginByGoogle(token)
        }
            .success(this::onLoginByGoogleSuccess)
            .fail(this::onLoginByGoogleFailure)
            .launch()
    }

    fun onLoginByFacebookSuccess(it: Bean<UserInfo>){
        // For example, code 200 with null data does nothing, with no save and no toast. Code 500
        // toasts it.msg, because Throwable(it.msg).message just returns that msg.
        when(it.code){
            200->{
                if(it.data!=null){
                    // The "FACEBOOK" tag is the only difference from onLoginByGoogleSuccess.
                    UserUtils.saveUserInfo(it, "FACEBOOK")
                }
            }
            else->{
                showDefaultToast(Throwable(it.msg).message)
            }
        }
    }
    // Thrown errors land here, and their message, possibly null, is passed straight to
    // showDefaultToast.
    fun onLoginByFacebookFailure(it: Throwable){
        showDefaultToast(it.message)
    }
    fun onLoginByGoogleSuccess(it: Bean<UserInfo>) {
        when(it.code){
            200->{
                if(it.data!=null){
                    UserUtils.saveUserInfo(it, "GOOGLE")
                }
            }
            else->{
                showDefaultToast(Throwable(it.msg).message)
            }
        }
    }
    fun onLoginByGoogleFailure(it: Throwable){
        showDefaultToast(it.message)
    }
    fun onThirdPartyLoginSuccess(it: Bean<*>){
        log("thirdPartyLoginSuccess")
    }

}
