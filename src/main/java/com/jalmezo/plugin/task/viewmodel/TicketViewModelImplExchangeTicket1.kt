/*
 * Captures an id and a num, and passes both in that order to exchangeTicket on the TaskModel,
 * returning its flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TicketViewModelImplExchangeTicket1(val viewModel: TicketViewModelImpl, private val id: Int, private val num: Int) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).exchangeTicket(id, num)
}
