/*
 * Serves AdApi's advertisement calls by delegating to a Retrofit service built from
 * ApiUrl().baseUrl, wrapping each call in BaseModel's flow helper.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import app.user.contract.AdApi

class AdModel : BaseModel<ApiUrl.Advertisement>(), AdApi {
    /**
     * Each AdModel instance builds its own Retrofit service once, when it is constructed.
     */
    override val api: ApiUrl.Advertisement =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Advertisement::class.java)

    override suspend fun getAD(id: String) = flow {
        api.getAD(id)
    }

    override suspend fun getUnlockChapterNum() = flow {
        api.getUnlockChapterNum()
    }
}
