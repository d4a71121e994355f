/*
 * Builds a three-key map, converts it with toRequestBody and returns api.claimReward's Bean.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.ClaimRewardBean
import com.melvitix.tools.base.BaseExtension.toRequestBody
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.claimReward(taskId:Int?,type:Int,isDouble:Int):Bean<ClaimRewardBean>{
    // taskId is nullable and is put into the map as is, null included.
    val map = mapOf(
        "taskId" to taskId ,
        "type" to type,
        "isDouble" to isDouble,
    )
    val requestBody = map.toRequestBody()
    return api.claimReward(requestBody)
}
