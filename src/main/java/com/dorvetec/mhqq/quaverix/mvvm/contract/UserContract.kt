/*
 * Contracts for user accounts. UserModel holds the suspend calls, each returning a Flow of Bean,
 * for toursLogin, Google or Facebook token login, account cancel, token and user refresh, profile
 * edit, safe info, VIP rights and privacy mode. Each ViewModel interface takes the request
 * arguments, and its paired View receives the result under a matching method name. Every View
 * error callback has an empty default body, so a View may leave failures unhandled.
 */
package com.dorvetec.mhqq.quaverix.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.SafeInfo
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UserInfo
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.VipRights
import kotlinx.coroutines.flow.Flow

interface UserContract {
    interface UserModel {
        suspend fun toursLogin(): Flow<Bean<UserInfo>>

        suspend fun loginByGoogle(token: String): Flow<Bean<UserInfo>>

        suspend fun loginByFacebook(token: String): Flow<Bean<UserInfo>>

        suspend fun cancel(reason: String?): Flow<Bean<Any>>

        suspend fun refreshToken(token: String): Flow<Bean<String>>

        suspend fun editUserInfo(
            nickname: String,
            sex: Int,
            sign: String,
        ): Flow<Bean<Any>>

        suspend fun refreshUser(): Flow<Bean<UserInfo>>

        suspend fun getSafeInfo(): Flow<Bean<SafeInfo>>

        /**
         * 用户VIP特权
         * @return Flow<Bean<VipRights>>
         */
        suspend fun vipRights(): Flow<Bean<VipRights>>

        /**
         * 设置隐私模式
         */
        suspend fun setPrivacyMode(status: Int, password: String): Flow<Bean<Int>>
    }

    //UserToursLoginViewModel的view
    interface UserToursLoginView {
        fun toursLogin(bean: Bean<UserInfo>)

        fun toursLoginFailed(e: Throwable) {}
    }

    //游客登录ViewModel
    interface UserToursLoginViewModel {
        fun toursLogin()
    }

    interface UserThirdPartyLoginView {
        fun thirdPartyLoginSuccess(bean: Bean<UserInfo>)

        fun thirdPartyLoginFailed(e: Throwable) {}
    }

    interface UserThirdPartyLoginViewModel {
        /**
         * 第三方登录，Google
         * @param token String
         */
        fun loginByGoogle(token: String)

        /**
         * Google and Facebook results both reach thirdPartyLoginSuccess, so a View cannot tell
         * from the callback which provider was used.
         */
        fun loginByFacebook(token: String)
    }

    //注销账号的view
    interface UserSafeCancelView {
        fun cancel(bean: Bean<Any>)

        fun onFail(e: Throwable) {}
    }

    //注销帐户viewmodel
    interface UserSafeCancelViewModel {
        /**
         * reason defaults to null, so cancel() may be called with no argument, and
         * UserModel.cancel also accepts a null reason.
         */
        fun cancel(reason: String? = null)
    }

    //刷新token的view
    interface UserRefreshView {
        fun refreshToken(bean: Bean<String>)

        fun refreshUser(bean: Bean<UserInfo>)

        /**
         * This has an empty default body, so only Views that react to a refresh after payment
         * override it. UserModel has only refreshUser, which serves both refresh paths.
         */
        fun refreshUserAfterPay(bean: Bean<UserInfo>) {}

        fun onFail(e: Throwable) {}
    }

    //刷新token的ViewModel
    interface UserRefreshViewModel {
        /**
         * The token here is nullable, but UserModel.refreshToken needs a non-null String, so an
         * implementer must handle null before calling the model.
         */
        fun refreshToken(token: String?)

        /**
         * 刷新用户信息
         */
        fun refreshUser()

        /**
         * 支付后刷新用户信息
         */
        fun refreshUserAfterPay()
    }

    //修改用户信息的view
    interface UserEditView {
        fun editUserInfo(bean: Bean<Any>)
        fun onFail(e: Throwable) {}
    }

    //修改用户信息的ViewModel
    interface UserEditViewModel {
        fun editUserInfo(
            nickname: String,
            sex: Int,
            sign: String,
        )
    }

    //获取安全信息的view
    interface UserSafeView {
        fun getSafeInfo(bean: Bean<SafeInfo>)
        fun onFail(e: Throwable) {}
    }

    //获取安全信息的ViewModel
    interface UserSafeViewModel {
        fun getSafeInfo()
    }

    interface UserPrivacyModeView {
        fun setPrivacyMode(bean: Bean<Int>)

        fun onFail(e: Throwable) {}
    }

    interface UserPrivacyModeViewModel {
        fun setPrivacyMode(status: Int, password: String)
    }

    interface UserVipRightsView {
        /**
         * VipRights comes from the view activity package, not the model bean package that supplies
         * UserInfo and SafeInfo.
         */
        fun vipRights(bean: Bean<VipRights>)
        fun onFile(e: Throwable) {}
    }

    interface UserVipRightsViewModel {
        fun vipRights()
    }
}
