/*
 * Keeps an id and passes it to readTicketDetail on the TaskModel2, returning the flow from that
 * call.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TicketViewModelImplGetReadTicketDetail1(val viewModel: HistoryViewModel, private val id: Int) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).readTicketDetail(id)
}
