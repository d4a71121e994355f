/*
 * Stores a tab value and passes it to consumeBills on the TaskModel, returning the resulting flow.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel
import kotlinx.coroutines.flow.Flow

class TicketViewModelImplConsumeBills1(val viewModel: TicketViewModelImpl, private val tab: Int) {

    suspend operator fun invoke(): Flow<*> =
        (viewModel.model as TaskModel).consumeBills(tab)
}
