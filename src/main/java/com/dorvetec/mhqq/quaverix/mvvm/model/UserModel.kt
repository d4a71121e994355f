/*
 * Implements the user repository contract by passing each operation, with its arguments unchanged,
 * to one Retrofit service for ApiUrl.User. Every method wraps its service call in the base
 * package's flow helper, so callers get that wrapper rather than the raw response.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import app.user.contract.UserRepository

class UserModel : BaseModel<ApiUrl.User>(), UserRepository {
    /**
     * Built once, when the model is constructed, from ApiUrl's base URL; all ten repository
     * methods share this instance.
     */
    override val api: ApiUrl.User =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.User::class.java)

    override suspend fun cancel(reason: String?) = flow { api.cancel(reason) }

    override suspend fun editUserInfo(nickname: String, sex: Int, sign: String) =
        flow { api.editUserInfo(nickname, sex, sign) }

    override suspend fun getSafeInfo() = flow { api.getSafeInfo() }

    override suspend fun loginByFacebook(token: String) = flow { api.loginByFacebook(token) }

    override suspend fun loginByGoogle(token: String) = flow { api.loginByGoogle(token) }

    override suspend fun refreshToken(token: String) = flow { api.refreshToken(token) }

    override suspend fun refreshUser() = flow { api.refreshUser() }

    override suspend fun setPrivacyMode(status: Int, password: String) =
        flow { api.setPrivacyMode(status, password) }

    override suspend fun toursLogin() = flow { api.toursLogin() }

    override suspend fun vipRights() = flow { api.vipRights() }

}
