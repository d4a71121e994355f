/*
 * Posts id and num as a request body to api.redeemPoints, returning its untyped Bean unchanged.
 */
package com.jalmezo.plugin.task.model

import com.melvitix.tools.base.BaseExtension.toRequestBody
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.exchangeTicket(id:Int,num:Int):Bean<Any>{
   val map = mapOf(
      "id" to id,
      "num" to num,
   )
   val requestBody = map.toRequestBody()
   return api.redeemPoints(requestBody)
}
