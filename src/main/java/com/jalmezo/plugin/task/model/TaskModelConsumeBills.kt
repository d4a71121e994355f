/*
 * Sends tab as a one-key request body to api.getHistoryList and returns that list of bills.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.BillBean
import com.melvitix.tools.base.BaseExtension.toRequestBody
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.consumeBills(tab: Int):Bean<List<BillBean>>{
   val map = mapOf("tab" to tab)
   val requestBody = map.toRequestBody()
   return api.getHistoryList(requestBody)
}
