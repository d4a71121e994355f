/*
 * Implements the payment repository by forwarding each request to the Retrofit Pay service and
 * returning its response as a Flow of Bean built by the shared flow helper. Every method takes the
 * same path, calling one service method inside that helper and adding no logic of its own. All
 * calls share the single service held in api, and no call order is needed.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import app.user.contract.PayRepository
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.bean.GooglePayItem
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.CheckoutCounter
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.GooglePayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayItem
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayRecommendComic
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.PayResult
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.UpgradeSVipDetail
import com.dorvetec.mhqq.quaverix.mvvm.model.bean.VipPayItemV2
import kotlinx.coroutines.flow.Flow

class PayModel : BaseModel<ApiUrl.Pay>(), PayRepository {

    /**
     * Built once when the model is constructed, from a fresh ApiUrl's base URL, so each PayModel
     * instance holds its own service.
     */
    override val api: ApiUrl.Pay = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.java)

    override suspend fun cashierDesk(): Flow<Bean<List<CheckoutCounter>?>> {
        return flow {
            api.cashierDesk()
        }
    }

    override suspend fun getPayList(type: Int): Flow<Bean<List<PayItem>?>> {
        return flow {
            api.getPayList(type = type)
        }
    }

    override suspend fun getProductVipPayList(comicId: String?): Flow<Bean<VipPayItemV2>> {
        return flow {
            // Kotlin's nullable toString turns a null comicId into the text "null", so that string
            // is sent rather than no value.
            api.getProductVipPayList(comicId.toString())
        }
    }

    override suspend fun getRecommendations(): Flow<Bean<List<PayRecommendComic>?>> {
        return flow {
            api.getRecommendations()
        }
    }

    override suspend fun orderResult(orderSn: String): Flow<Bean<GooglePayResult>> {
        return flow {
            api.orderResult(orderSn)
        }
    }

    override suspend fun pay(id: String, payType: String, comicId: String): Flow<Bean<GooglePayItem>> {
        return flow {
            api.pay(id, payType, comicId)
        }
    }

    /**
     * 支付成功过回调
     */
    override suspend fun payResult(): Flow<Bean<PayResult>> {
        return flow {
            api.payResult()
        }
    }

    /**
     * 升级 svip 信息
     */
    suspend fun getUpgradeSVipInfo():Flow<Bean<UpgradeSVipDetail>>{
        // Without override, this call is reachable only through a PayModel reference, not through
        // PayRepository.
        return flow {
            api.getUpgradeSVipInfo()
        }
    }
}
