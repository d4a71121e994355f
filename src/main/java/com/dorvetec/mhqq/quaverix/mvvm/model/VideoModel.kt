/*
 * Implements VideoListApi by forwarding its single call to a Retrofit service for ApiUrl.Video,
 * built at construction, wrapped in the base flow helper.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import app.user.contract.VideoListApi

class VideoModel : BaseModel<ApiUrl.Video>() ,VideoListApi{
    override val api: ApiUrl.Video =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Video::class.java)

    override suspend fun getVideoList() = flow { api.getVideoList() }
}
