/*
 * Sends email as a one-key request body to api.bindEmail, returning its Bean unchanged.
 */
package com.jalmezo.plugin.task.model

import com.melvitix.tools.base.BaseExtension.toRequestBody
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.bindEmail(email:String):Bean<Any>{
    val map = mapOf(
        "email" to email ,
    )
    val requestBody = map.toRequestBody()
    return api.bindEmail(requestBody)
}
