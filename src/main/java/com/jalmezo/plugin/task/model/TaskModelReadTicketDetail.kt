/*
 * Sends id as a one-key request body to api.getTicketDetail and returns the ticket detail Bean.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.TicketDetailBean
import com.melvitix.tools.base.BaseExtension.toRequestBody
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.readTicketDetail(id:Int): Bean<TicketDetailBean> {
   val map = mapOf(
       "id" to id,
   )
   val requestBody = map.toRequestBody()
   return api.getTicketDetail(requestBody)
}
