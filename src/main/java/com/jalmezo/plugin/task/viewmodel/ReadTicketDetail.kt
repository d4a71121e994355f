/*
 * Suspends while the TaskModel2 behind HistoryViewModel reads ticket id's detail.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2

suspend fun HistoryViewModel.readTicketDetail(id: Int) = (model as TaskModel2).readTicketDetail(id)
