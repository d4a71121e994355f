/*
 * Exposes each task, coin, email, ticket, bill and sign-in request as a suspend function that
 * wraps the same-named request extension in the base library's flow builder and forwards its
 * arguments. The only state is api, the TaskApi Retrofit service that this BaseModel provides.
 * Callers such as the view models get back whatever flow returns and decide when and how it runs.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.TaskApi
import com.jalmezo.plugin.task.TaskBaseApi
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.utils.createRetrofit
// The requests are the same-named extensions beside this file, which these members shadow.
import com.jalmezo.plugin.task.model.bindEmail as requestBindEmail
import com.jalmezo.plugin.task.model.claimReward as requestClaimReward
import com.jalmezo.plugin.task.model.consumeBills as requestConsumeBills
import com.jalmezo.plugin.task.model.exchangeTicket as requestExchangeTicket
import com.jalmezo.plugin.task.model.getSignInList as requestSignInList
import com.jalmezo.plugin.task.model.getTaskList as requestTaskList
import com.jalmezo.plugin.task.model.queryCoin as requestQueryCoin
import com.jalmezo.plugin.task.model.readTicketDetail as requestReadTicketDetail
import com.jalmezo.plugin.task.model.signIn as requestSignIn
import com.jalmezo.plugin.task.model.taskComplete as requestTaskComplete

class TaskModel2 : BaseModel<TaskApi>() {

    /**
     * The Retrofit client is built once per TaskModel2 instance, using the base URL that a new
     * TaskBaseApi reports at construction time.
     */
    override val api: TaskApi = createRetrofit(TaskBaseApi().baseUrl).create(TaskApi::class.java)

    suspend fun queryCoin() = flow {
        requestQueryCoin()
    }

    suspend fun bindEmail(email: String) = flow {
        requestBindEmail(email)
    }

    /**
     * The request extension takes taskId first, so taskId moves from last to first here while type
     * and isDouble keep their relative order. A null taskId is passed on as it is.
     */
    suspend fun claimReward(type: Int, isDouble: Int, taskId: Int?) = flow {
        requestClaimReward(taskId, type, isDouble)
    }


    suspend fun getTaskList() = flow {
        requestTaskList()
    }

    suspend fun taskComplete(taskId: Int) = flow {
        requestTaskComplete(taskId)
    }

    /**
     * ticketId and quantity go through in the same order with no range check, so a zero or
     * negative quantity reaches the request as given.
     */
    suspend fun exchangeTicket(ticketId: Int, quantity: Int) = flow {
        requestExchangeTicket(ticketId, quantity)
    }

    suspend fun readTicketDetail(ticketId: Int) = flow {
        requestReadTicketDetail(ticketId)
    }

    suspend fun consumeBills(id: Int) = flow {
        requestConsumeBills(id)
    }


    suspend fun getSignInList() = flow {
        requestSignInList()
    }

    suspend fun signIn() = flow {
        requestSignIn()
    }


}
