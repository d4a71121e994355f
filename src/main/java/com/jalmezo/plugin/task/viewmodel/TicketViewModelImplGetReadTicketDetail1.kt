/*
 * Keeps an id and passes it to getReadTicketDetail on the TaskModel, returning the flow from that
 * call.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TicketViewModelImplGetReadTicketDetail1(val viewModel: TicketViewModelImpl, private val id: Int) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).getReadTicketDetail(id)
}
