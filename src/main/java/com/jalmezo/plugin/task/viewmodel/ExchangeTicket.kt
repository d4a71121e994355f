/*
 * Suspends while the TaskModel2 behind HistoryViewModel exchanges num of ticket id.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2

suspend fun HistoryViewModel.exchangeTicket(id: Int, num: Int) = (model as TaskModel2).exchangeTicket(id, num)
