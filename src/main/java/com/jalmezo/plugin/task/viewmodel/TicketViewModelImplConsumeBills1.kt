/*
 * Stores a tab value and passes it to consumeBills on the TaskModel2, returning the resulting flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2
import kotlinx.coroutines.flow.Flow

class TicketViewModelImplConsumeBills1(val viewModel: HistoryViewModel, private val tab: Int) : suspend () -> Flow<Any> {

    override suspend operator fun invoke(): Flow<Any> =
        (viewModel.model as TaskModel2).consumeBills(tab)
}
