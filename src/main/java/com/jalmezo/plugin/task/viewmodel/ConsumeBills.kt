/*
 * Suspends while the TaskModel2 behind HistoryViewModel consumes bills for tab.
 */
package com.jalmezo.plugin.task.viewmodel

import com.jalmezo.plugin.task.model.TaskModel2

suspend fun HistoryViewModel.consumeBills(tab: Int) = (model as TaskModel2).consumeBills(tab)
