/*
 * Forwards the logout contract's autoBuy, feedback and logout calls to a Retrofit service for
 * ApiUrl.My and wraps each call in the library's flow builder. The service is created once for
 * each instance from ApiUrl's base URL.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import app.user.contract.LogoutModel
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import kotlinx.coroutines.flow.Flow

class MyModel : BaseModel<ApiUrl.My>(), LogoutModel {
    override val api: ApiUrl.My = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.My::class.java)

    override suspend fun autoBuy(autoBuy: String): Flow<Bean<Any?>> = flow { api.autoBuy(autoBuy) }

    /**
     * Content and email go to the service unchanged as two separate arguments.
     */
    override suspend fun feedback(content: String, email: String): Flow<Bean<Any?>> = flow { api.feedback(content, email) }

    override suspend fun logout(): Flow<Bean<Any?>> = flow { api.logout() }
}
