/*
 * Serves the reading-rank list by wrapping one ReadRank service call in a Flow of Bean through the
 * shared flow helper.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import app.user.contract.ReadRankRepository
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.ReadRankBean
import kotlinx.coroutines.flow.Flow

class ReadRankModel : BaseModel<ApiUrl.ReadRank>(), ReadRankRepository {

    /**
     * Created at construction from a fresh ApiUrl's base URL, one service per model instance.
     */
    override val api: ApiUrl.ReadRank = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ReadRank::class.java)

    override suspend fun getReadRank(): Flow<Bean<List<ReadRankBean>?>> {
        return flow {
            api.getReadRank()
        }
    }
}
