package com.dorvetec.mhqq.quaverix.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import contract.VideoRepository

class VideoModel : BaseModel<ApiUrl.Video>() ,VideoRepository{
    /**
     * The service is created once per instance, so baseUrl is read only at construction.
     */
    override val api: ApiUrl.Video =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Video::class.java)

    override suspend fun getVideoList() = flow { api.getVideoList() }
}
