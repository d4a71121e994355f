/*
 * Captures an id and a num, and passes both in that order to exchangeTicket on the TaskModel2,
 * returning its flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TicketViewModelImplExchangeTicket1(val viewModel: HistoryViewModel, private val id: Int, private val num: Int) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).exchangeTicket(id, num)
}
