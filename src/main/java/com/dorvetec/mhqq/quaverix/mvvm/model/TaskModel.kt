/*
 * Implements NewUserGiftModel by building an ApiUrl.Task proxy from ApiUrl().baseUrl at
 * construction and wrapping getNewUserGift's single call in the base library's flow builder.
 */
package com.dorvetec.mhqq.quaverix.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit
import com.dorvetec.mhqq.quaverix.mvvm.model.api.ApiUrl
import app.user.contract.NewUserGiftModel

class TaskModel : BaseModel<ApiUrl.Task>(), NewUserGiftModel {

    override val api: ApiUrl.Task =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Task::class.java)

    override suspend fun getNewUserGift() = flow {
        api.getNewUserGift()
    }

}
