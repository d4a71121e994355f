package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.ApiConfig
import com.jalmezo.plugin.task.TaskApi
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit

class TaskModel2 : BaseModel() {

    /**
     * The Retrofit client is built once per TaskModel2 instance, using the base URL that a new
     * ApiConfig reports at construction time.
     */
    override val api: TaskApi = createRetrofit(ApiConfig().baseUrl).create(TaskApi::class.java)

    suspend fun queryCoin() = flow {
        api.queryCoin().dataConvert()
    }

    suspend fun bindEmail(email: String) = flow {
        api.bindEmail(email).dataConvert()
    }

    /**
     * Parameter order is type, isDouble, taskId. A null taskId is forwarded to the API as is.
     */
    suspend fun claimReward(type: Int, isDouble: Int, taskId: Int?) = flow {
        api.claimReward(type, isDouble, taskId).dataConvert()
    }


    suspend fun getTaskList() = flow {
        api.getTaskList().dataConvert()
    }

    suspend fun taskComplete(taskId: Int) = flow {
        api.taskComplete(taskId).dataConvert()
    }

    suspend fun exchangeTicket(ticketId: Int, quantity: Int) = flow {
        api.exchangeTicket(ticketId, quantity).dataConvert()
    }

    suspend fun readTicketDetail(ticketId: Int) = flow {
        api.readTicketDetail(ticketId).dataConvert()
    }

    suspend fun consumeBills(id: Int) = flow {
        api.consumeBills(id).dataConvert()
    }


    suspend fun getSignInList() = flow {
        api.getSignInList().dataConvert()
    }

    suspend fun signIn() = flow {
        api.signIn().dataConvert()
    }


}
