/*
 * Returns the Bean from api.getHome, typed as a QueryCoinBean.
 */
package com.jalmezo.plugin.task.model

import com.jalmezo.plugin.task.bean.QueryCoinBean
import com.melvitix.tools.bean.Bean

internal suspend fun TaskModel2.queryCoin():Bean<QueryCoinBean>{
   return api.getHome()
}
