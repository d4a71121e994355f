/*
 * Supplies general and ad configuration by forwarding each call to a Retrofit Configs service and
 * returning the result through the base library's flow helper.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import app.user.contract.AdConfigModel
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.Config
import com.dorvetec.mhqq.quaverix.mvvm.view.activity.reader.AdConfig
import kotlinx.coroutines.flow.Flow

class ConfigModel : BaseModel<ApiUrl.Configs>(),AdConfigModel {

    /**
     * The service proxy is built once per ConfigModel instance from ApiUrl's base URL.
     */
    override val api: ApiUrl.Configs = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Configs::class.java)

    override suspend fun getConfig(): Flow<Bean<Config>> {
        return flow { api.getConfig() }
    }

    override suspend fun getAdConfig(): Flow<Bean<AdConfig>> {
        return flow { api.getAdConfig() }
    }

}
